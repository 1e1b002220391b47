/*
 * Gets and sets alarmExt.alarmStatus; BoolExt.processAlarm uses 1 for normal and 2 for alarm.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_alarmExt_alarmStatus
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((alarmExt)obj).alarmStatus;
  }

  public final void setInt(Object obj, int value)
  {
    ((alarmExt)obj).alarmStatus = value;
  }
}
