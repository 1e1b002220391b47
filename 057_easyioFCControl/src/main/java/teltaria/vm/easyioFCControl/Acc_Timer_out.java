/*
 * Reads or writes the out byte of a Timer given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Timer)o).out; }
  public final void setBool(Object o, byte val) { ((Timer)o).out = val; }


}
