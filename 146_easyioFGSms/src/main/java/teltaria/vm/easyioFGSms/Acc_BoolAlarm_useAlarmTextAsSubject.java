/*
 * Gets and sets the useAlarmTextAsSubject byte of a BoolAlarm. The Object argument is cast, so any
 * other type throws ClassCastException.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_useAlarmTextAsSubject
  extends SlotAccessor
{
  public final byte getBool(Object component)
  {
    return ((BoolAlarm)component).useAlarmTextAsSubject;
  }
  
  public final void setBool(Object component, byte value)
  {
    ((BoolAlarm)component).useAlarmTextAsSubject = value;
  }
}
