/*
 * Returns the faultCause buffer field of an IntAlarm as an Object, and defines no setter.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_faultCause
  extends SlotAccessor
{
  public final Object getBuf(Object component)
  {
    return ((IntAlarm)component).faultCause;
  }
}
