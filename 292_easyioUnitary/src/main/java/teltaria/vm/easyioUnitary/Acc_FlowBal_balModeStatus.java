/*
 * Gives generic slot code int get and set access to balModeStatus on any FlowBal object.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

/**
* Acc_FlowBal_balModeStatus is the slot accessor for FlowBal.balModeStatus.
*/
public final class Acc_FlowBal_balModeStatus extends SlotAccessor
{
  public final int getInt(Object obj) { return ((FlowBal)obj).balModeStatus; }
  public final void setInt(Object obj, int val) { ((FlowBal)obj).balModeStatus = val; }
}
