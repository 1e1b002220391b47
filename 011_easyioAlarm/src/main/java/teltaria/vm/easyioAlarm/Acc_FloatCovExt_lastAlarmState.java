/*
 * Gets and sets FloatCovExt.lastAlarmState, which this type stores as a float rather than a byte.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCovExt_lastAlarmState
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCovExt)obj).lastAlarmState;
  }

  public final void setFloat(Object obj, float value)
  {
    ((FloatCovExt)obj).lastAlarmState = value;
  }
}
