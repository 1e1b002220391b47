/*
 * Reads and writes the alarmInhibit byte of a BoolAlarm that is passed in as a plain Object, with
 * no conversion.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_alarmInhibit
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((BoolAlarm)component).alarmInhibit;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((BoolAlarm)component).alarmInhibit = value;
  }
}
