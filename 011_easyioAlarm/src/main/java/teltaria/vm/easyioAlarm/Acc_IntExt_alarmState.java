/*
 * Returns the alarmState field of an IntExt through getBuf, so it is read as a buffer object and
 * not as an int.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_IntExt_alarmState
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((IntExt)obj).alarmState;
  }
}
