/*
 * Returns the toNormalText buffer field of a BoolAlarm as an Object, and defines no setter.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_toNormalText
  extends SlotAccessor
{
  public final Object getBuf(Object component)
  {
    return ((BoolAlarm)component).toNormalText;
  }
}
