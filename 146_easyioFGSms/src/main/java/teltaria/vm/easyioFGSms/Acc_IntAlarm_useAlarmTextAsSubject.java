/*
 * Gets and sets IntAlarm's useAlarmTextAsSubject flag, which is kept as a byte rather than a Java
 * boolean.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_useAlarmTextAsSubject extends SlotAccessor {

  public final byte getBool(Object component)
  {
    return ((IntAlarm)component).useAlarmTextAsSubject;
  }

  public final void setBool(Object component, byte val)
  {
    ((IntAlarm)component).useAlarmTextAsSubject = val;
  }
}
