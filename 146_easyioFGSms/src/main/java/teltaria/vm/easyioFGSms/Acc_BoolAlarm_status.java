/*
 * Returns the status buffer field of a BoolAlarm as an Object, without a setter.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_status
  extends SlotAccessor
{
  public final Object getBuf(Object component)
  {
    return ((BoolAlarm)component).status;
  }
}
