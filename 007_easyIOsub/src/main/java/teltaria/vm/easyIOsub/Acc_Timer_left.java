/*
 * Gets and sets the left int of a Timer through the int accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Timer_left extends SlotAccessor
{
  public final int getInt(Object o) { return ((Timer)o).left; }
  public final void setInt(Object o, int val) { ((Timer)o).left = val; }
}
