/*
 * Returns the highLimitText field reference of a FloatAlarm passed as Object, without copying;
 * there is no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_highLimitText extends SlotAccessor
{
  public Acc_FloatAlarm_highLimitText() {}
  
  public final Object getBuf(Object obj) { return ((FloatAlarm)obj).highLimitText; }
  
}
