/*
 * Reads or writes the int left of a Timer given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_left extends SlotAccessor
{
  public final int getInt(Object o) { return ((Timer)o).left; }
  public final void setInt(Object o, int val) { ((Timer)o).left = val; }


}
