/*
 * Returns the status buffer field of a FloatAlarm as an Object, and defines no setter.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_status
  extends SlotAccessor
{
  public final Object getBuf(Object component)
  {
    return ((FloatAlarm)component).status;
  }
}
