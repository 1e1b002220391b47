/*
 * Gives slot-level get and set of a FloatAlarm's alarmInhibit flag by casting the given instance
 * to FloatAlarm.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_alarmInhibit extends SlotAccessor
{
  public final byte getBool(Object inst) { return ((FloatAlarm)(inst)).alarmInhibit; }
  public final void setBool(Object inst, byte val) { ((FloatAlarm)(inst)).alarmInhibit = val; }
}
