/*
 * Gets and sets the out byte of a Timer through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Timer)o).out; }
  public final void setBool(Object o, byte val) { ((Timer)o).out = val; }
}
