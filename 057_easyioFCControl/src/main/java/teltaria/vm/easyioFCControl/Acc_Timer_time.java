/*
 * Reads or writes the int time of a Timer given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_time extends SlotAccessor
{
  public final int getInt(Object o) { return ((Timer)o).time; }
  public final void setInt(Object o, int val) { ((Timer)o).time = val; }


}
