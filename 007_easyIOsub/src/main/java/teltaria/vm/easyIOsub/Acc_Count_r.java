/*
 * Gets and sets the r byte of a Count through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_r extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Count)o).r; }
  public final void setBool(Object o, byte val) { ((Count)o).r = val; }
}
