/*
 * Reads BoolExt.alarmText for slot access by casting the untyped target and returning its Buf.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolExt_alarmText
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((BoolExt)obj).alarmText;
  }
}
