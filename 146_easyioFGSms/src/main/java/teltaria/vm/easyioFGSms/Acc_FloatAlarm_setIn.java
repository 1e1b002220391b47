/*
 * Forwards a float argument to setIn on the FloatAlarm passed in as an Object, and returns
 * nothing.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_setIn
  extends SlotAccessor
{
  public final void invokeFloat(Object component, float value)
  {
    ((FloatAlarm)component).setIn(value);
  }
}
