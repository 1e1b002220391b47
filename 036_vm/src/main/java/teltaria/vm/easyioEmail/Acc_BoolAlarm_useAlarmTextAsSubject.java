/*
 * Gets and sets the useAlarmTextAsSubject byte flag of a BoolAlarm passed as Object; a
 * non-BoolAlarm argument throws ClassCastException.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_useAlarmTextAsSubject extends SlotAccessor
{
  public Acc_BoolAlarm_useAlarmTextAsSubject() {}
  
  public final byte getBool(Object obj) { return ((BoolAlarm)obj).useAlarmTextAsSubject; }
  
  public final void setBool(Object obj, byte bool) {
    ((BoolAlarm)obj).useAlarmTextAsSubject = bool;
  }
}
