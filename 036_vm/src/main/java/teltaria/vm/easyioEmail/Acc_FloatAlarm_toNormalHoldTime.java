/*
 * Gets and sets toNormalHoldTime of a FloatAlarm as a plain int, with no masking or range check,
 * unlike the short escalation times.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_toNormalHoldTime extends SlotAccessor
{
  public Acc_FloatAlarm_toNormalHoldTime() {}
  
  public final int getInt(Object obj) { return ((FloatAlarm)obj).toNormalHoldTime; }
  
  public final void setInt(Object obj, int i) {
    ((FloatAlarm)obj).toNormalHoldTime = i;
  }
}
