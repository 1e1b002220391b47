/*
 * Gets and sets offNormalHoldTime of a FloatAlarm as a plain int, with no masking or range check,
 * unlike the short escalation times.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_offNormalHoldTime extends SlotAccessor
{
  public Acc_FloatAlarm_offNormalHoldTime() {}
  
  public final int getInt(Object obj) { return ((FloatAlarm)obj).offNormalHoldTime; }
  
  public final void setInt(Object obj, int i) {
    ((FloatAlarm)obj).offNormalHoldTime = i;
  }
}
