/*
 * Gets and sets the AlarmActive byte flag of a FloatAlarm passed as Object, casting it first;
 * values pass through unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_AlarmActive extends SlotAccessor
{
  public Acc_FloatAlarm_AlarmActive() {}
  
  public final byte getBool(Object obj) { return ((FloatAlarm)obj).AlarmActive; }
  
  public final void setBool(Object obj, byte bool) {
    ((FloatAlarm)obj).AlarmActive = bool;
  }
}
