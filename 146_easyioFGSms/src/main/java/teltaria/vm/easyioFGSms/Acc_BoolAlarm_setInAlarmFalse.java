/*
 * Calls setInAlarmFalse on the BoolAlarm given as an Object, with no arguments and nothing
 * returned.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_setInAlarmFalse
  extends SlotAccessor
{
  public final void invokeVoid(Object component)
  {
    ((BoolAlarm)component).setInAlarmFalse();
  }
}
