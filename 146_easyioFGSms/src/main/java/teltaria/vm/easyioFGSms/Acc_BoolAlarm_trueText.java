/*
 * Returns the trueText buffer field of a BoolAlarm as an Object, and defines no setter.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_trueText
  extends SlotAccessor
{
  public final Object getBuf(Object component)
  {
    return ((BoolAlarm)component).trueText;
  }
}
