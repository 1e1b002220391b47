/*
 * Returns the toNormalText field reference of a FloatAlarm passed as Object, without copying;
 * there is no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_toNormalText extends SlotAccessor
{
  public Acc_FloatAlarm_toNormalText() {}
  
  public final Object getBuf(Object obj) { return ((FloatAlarm)obj).toNormalText; }
  
}
