/*
 * Returns the alarmValueStr Buf of a BoolExt; this accessor has a getter only.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolExt_alarmValueStr
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((BoolExt)obj).alarmValueStr;
  }
}
