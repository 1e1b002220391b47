/*
 * Reads and writes the alarmActive byte of an IntAlarm that is passed in as a plain Object, with
 * no conversion.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_alarmActive
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((IntAlarm)component).alarmActive;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((IntAlarm)component).alarmActive = value;
  }
}
