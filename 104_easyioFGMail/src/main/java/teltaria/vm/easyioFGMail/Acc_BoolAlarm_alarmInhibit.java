/*
 * Lets the slot system read and write a BoolAlarm's alarmInhibit byte by casting the instance it
 * is given.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_alarmInhibit extends SlotAccessor
{
  public final byte getBool(Object inst) { return ((BoolAlarm)(inst)).alarmInhibit; }
  public final void setBool(Object inst, byte val) { ((BoolAlarm)(inst)).alarmInhibit = val; }
}
