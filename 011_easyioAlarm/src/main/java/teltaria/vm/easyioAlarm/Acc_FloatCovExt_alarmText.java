/*
 * Returns the alarmText Buf of a FloatCovExt, cast from the untyped slot target.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCovExt_alarmText
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((FloatCovExt)obj).alarmText;
  }
}
