/*
 * Reads and writes the offNormalHoldTime int of a FloatAlarm directly. No masking, range check or
 * conversion is applied either way.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_offNormalHoldTime
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((FloatAlarm)component).offNormalHoldTime;
  }
  
  public final void setInt(Object component, int value)
  {
    ((FloatAlarm)component).offNormalHoldTime = value;
  }
}
