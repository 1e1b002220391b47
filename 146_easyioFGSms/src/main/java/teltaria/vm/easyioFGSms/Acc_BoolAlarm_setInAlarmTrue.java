/*
 * Calls setInAlarmTrue on the BoolAlarm given as an Object, with no arguments and nothing
 * returned.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_setInAlarmTrue
  extends SlotAccessor
{
  public final void invokeVoid(Object component)
  {
    ((BoolAlarm)component).setInAlarmTrue();
  }
}
