/*
 * Gets and sets IntAlarm's offNormalHoldTime int field directly; a non-IntAlarm component throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_offNormalHoldTime extends SlotAccessor {

  public final int getInt(Object component)
  {
    return ((IntAlarm)component).offNormalHoldTime;
  }

  public final void setInt(Object component, int val)
  {
    ((IntAlarm)component).offNormalHoldTime = val;
  }
}
