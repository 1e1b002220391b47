/*
 * Gets and sets offNormalHoldTime of a BoolAlarm as a plain int, with no masking or range check,
 * unlike the short escalation times.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_offNormalHoldTime extends SlotAccessor
{
  public Acc_BoolAlarm_offNormalHoldTime() {}
  
  public final int getInt(Object obj) { return ((BoolAlarm)obj).offNormalHoldTime; }
  
  public final void setInt(Object obj, int i) {
    ((BoolAlarm)obj).offNormalHoldTime = i;
  }
}
