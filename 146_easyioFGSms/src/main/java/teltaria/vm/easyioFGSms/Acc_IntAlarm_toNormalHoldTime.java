/*
 * Gets and sets IntAlarm's toNormalHoldTime int field directly; a non-IntAlarm component throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_toNormalHoldTime extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((IntAlarm)component).toNormalHoldTime;
  }

  public final void setInt(Object component, int val)
  {
    ((IntAlarm)component).toNormalHoldTime = val;
  }
}
