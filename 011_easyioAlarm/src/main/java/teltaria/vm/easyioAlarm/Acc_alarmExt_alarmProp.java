/*
 * Returns the alarmProp Buf of an alarmExt, cast from the untyped slot target.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_alarmExt_alarmProp
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((alarmExt)obj).alarmProp;
  }
}
