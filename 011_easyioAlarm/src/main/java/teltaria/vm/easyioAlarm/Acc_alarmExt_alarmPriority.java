/*
 * Gets and sets the int alarmPriority on any alarmExt; BoolExt.sendAlarm reports it as text.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_alarmExt_alarmPriority
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((alarmExt)obj).alarmPriority;
  }

  public final void setInt(Object obj, int value)
  {
    ((alarmExt)obj).alarmPriority = value;
  }
}
