/*
 * Returns the faultCause buffer field of a BoolAlarm as an Object, and defines no setter.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_faultCause
  extends SlotAccessor
{
  public final Object getBuf(Object component)
  {
    return ((BoolAlarm)component).faultCause;
  }
}
