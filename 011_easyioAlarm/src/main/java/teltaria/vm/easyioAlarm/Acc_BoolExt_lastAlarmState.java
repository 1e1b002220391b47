/*
 * Gets and sets BoolExt.lastAlarmState, the byte that BoolExt.checkAlarm compares against the
 * current input.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolExt_lastAlarmState
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BoolExt)obj).lastAlarmState;
  }

  public final void setBool(Object obj, byte value)
  {
    ((BoolExt)obj).lastAlarmState = value;
  }
}
