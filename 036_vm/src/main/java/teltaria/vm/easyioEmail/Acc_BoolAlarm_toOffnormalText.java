/*
 * Returns the toOffnormalText field reference of a BoolAlarm passed as Object, without copying;
 * this accessor offers no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_toOffnormalText extends SlotAccessor
{
  public Acc_BoolAlarm_toOffnormalText() {}
  
  public final Object getBuf(Object obj) { return ((BoolAlarm)obj).toOffnormalText; }
  
}
