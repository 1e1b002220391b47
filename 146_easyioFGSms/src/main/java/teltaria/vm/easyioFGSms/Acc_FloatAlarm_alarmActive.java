/*
 * Reads and writes the alarmActive byte of a FloatAlarm that is passed in as a plain Object, with
 * no conversion.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_alarmActive
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((FloatAlarm)component).alarmActive;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((FloatAlarm)component).alarmActive = value;
  }
}
