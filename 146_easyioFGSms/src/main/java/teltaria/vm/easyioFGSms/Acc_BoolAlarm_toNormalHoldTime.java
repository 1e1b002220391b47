/*
 * Reads and writes the toNormalHoldTime int of a BoolAlarm directly. No masking, range check or
 * conversion is applied either way.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_toNormalHoldTime
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((BoolAlarm)component).toNormalHoldTime;
  }
  
  public final void setInt(Object component, int value)
  {
    ((BoolAlarm)component).toNormalHoldTime = value;
  }
}
