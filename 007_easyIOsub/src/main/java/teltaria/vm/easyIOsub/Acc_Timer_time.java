/*
 * Gets and sets the time int of a Timer through the int accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_time extends SlotAccessor
{
  public final int getInt(Object o) { return ((Timer)o).time; }
  public final void setInt(Object o, int val) { ((Timer)o).time = val; }
}
