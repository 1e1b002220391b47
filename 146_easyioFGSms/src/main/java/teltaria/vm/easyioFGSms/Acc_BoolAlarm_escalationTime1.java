/*
 * Exposes BoolAlarm.escalationTime1 as an unsigned 16-bit int. Reads mask with 0xFFFF, and writes
 * keep only the low bits, so 70000 becomes 4464.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_escalationTime1
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((BoolAlarm)component).escalationTime1 & 0xFFFF;
  }
  
  public final void setInt(Object component, int value)
  {
    ((BoolAlarm)component).escalationTime1 = ((short)value);
  }
}
