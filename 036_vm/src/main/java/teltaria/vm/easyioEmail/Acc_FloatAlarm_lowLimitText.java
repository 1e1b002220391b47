/*
 * Returns the lowLimitText field reference of a FloatAlarm passed as Object, without copying;
 * there is no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_lowLimitText extends SlotAccessor
{
  public Acc_FloatAlarm_lowLimitText() {}
  
  public final Object getBuf(Object obj) { return ((FloatAlarm)obj).lowLimitText; }
  
}
