/*
 * Gets and sets the in byte of a Count through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Count)o).in; }
  public final void setBool(Object o, byte val) { ((Count)o).in = val; }
}
