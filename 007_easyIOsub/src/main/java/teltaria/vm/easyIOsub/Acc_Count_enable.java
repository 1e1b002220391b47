/*
 * Gets and sets the enable byte of a Count through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_enable extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Count)o).enable; }
  public final void setBool(Object o, byte val) { ((Count)o).enable = val; }
}
