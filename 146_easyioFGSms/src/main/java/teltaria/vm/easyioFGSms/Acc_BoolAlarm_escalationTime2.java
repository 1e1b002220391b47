/*
 * Exposes BoolAlarm.escalationTime2 as an unsigned 16-bit int. A stored short of -1 reads back as
 * 65535, and writing 65536 stores 0.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_escalationTime2
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((BoolAlarm)component).escalationTime2 & 0xFFFF;
  }
  
  public final void setInt(Object component, int value)
  {
    ((BoolAlarm)component).escalationTime2 = ((short)value);
  }
}
