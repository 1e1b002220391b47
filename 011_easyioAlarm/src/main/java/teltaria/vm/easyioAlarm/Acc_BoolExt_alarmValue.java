/*
 * Gets and sets the alarmValue byte of a BoolExt; a target that is not a BoolExt fails the cast
 * with ClassCastException.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolExt_alarmValue
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BoolExt)obj).alarmValue;
  }

  public final void setBool(Object obj, byte value)
  {
    ((BoolExt)obj).alarmValue = value;
  }
}
