/*
 * Gets and sets IntExt.lastAlarmState as an int, unlike the byte form used by BoolExt.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_IntExt_lastAlarmState
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((IntExt)obj).lastAlarmState;
  }

  public final void setInt(Object obj, int value)
  {
    ((IntExt)obj).lastAlarmState = value;
  }
}
