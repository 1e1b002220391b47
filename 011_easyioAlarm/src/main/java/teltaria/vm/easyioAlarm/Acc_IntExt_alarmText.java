/*
 * Returns the alarmText Buf of an IntExt, cast from the untyped slot target.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_IntExt_alarmText
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((IntExt)obj).alarmText;
  }
}
