/*
 * Reads or writes the run byte of a Timer given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_run extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Timer)o).run; }
  public final void setBool(Object o, byte val) { ((Timer)o).run = val; }


}
