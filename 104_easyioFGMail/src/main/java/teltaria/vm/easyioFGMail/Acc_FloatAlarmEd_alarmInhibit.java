/*
 * Gives slot-level get and set of a FloatAlarmEd's alarmInhibit flag by casting the given instance
 * to FloatAlarmEd.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_alarmInhibit extends SlotAccessor
{
  public final byte getBool(Object inst) { return ((FloatAlarmEd)(inst)).alarmInhibit; }
  public final void setBool(Object inst, byte val) { ((FloatAlarmEd)(inst)).alarmInhibit = val; }
}
