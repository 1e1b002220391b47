/*
 * Gets and sets the enable byte; BoolExt.changed runs checkAlarm only while it is nonzero.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_alarmExt_enable
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((alarmExt)obj).enable;
  }

  public final void setBool(Object obj, byte value)
  {
    ((alarmExt)obj).enable = value;
  }
}
