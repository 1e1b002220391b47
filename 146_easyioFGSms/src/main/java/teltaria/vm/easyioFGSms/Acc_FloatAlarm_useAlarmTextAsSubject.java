/*
 * Gets and sets the useAlarmTextAsSubject byte of a FloatAlarm. The Object argument is cast, so
 * any other type throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_useAlarmTextAsSubject
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((FloatAlarm)component).useAlarmTextAsSubject;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((FloatAlarm)component).useAlarmTextAsSubject = value;
  }
}
