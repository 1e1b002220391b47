/*
 * Gets and sets the useAlarmTextAsSubject byte flag of a FloatAlarm passed as Object; a
 * non-FloatAlarm argument throws ClassCastException.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_useAlarmTextAsSubject extends SlotAccessor
{
  public Acc_FloatAlarm_useAlarmTextAsSubject() {}
  
  public final byte getBool(Object obj) { return ((FloatAlarm)obj).useAlarmTextAsSubject; }
  
  public final void setBool(Object obj, byte bool) {
    ((FloatAlarm)obj).useAlarmTextAsSubject = bool;
  }
}
