/*
 * Gets and sets the int alarmDelay on any alarmExt, including subclasses such as BoolExt.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_alarmExt_alarmDelay
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((alarmExt)obj).alarmDelay;
  }

  public final void setInt(Object obj, int value)
  {
    ((alarmExt)obj).alarmDelay = value;
  }
}
