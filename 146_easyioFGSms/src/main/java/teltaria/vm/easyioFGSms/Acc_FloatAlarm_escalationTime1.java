/*
 * Exposes FloatAlarm.escalationTime1 as an unsigned 16-bit int. Reads mask with 0xFFFF, and writes
 * keep only the low bits, so 70000 becomes 4464.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_escalationTime1
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((FloatAlarm)component).escalationTime1 & 0xFFFF;
  }
  
  public final void setInt(Object component, int value)
  {
    ((FloatAlarm)component).escalationTime1 = ((short)value);
  }
}
