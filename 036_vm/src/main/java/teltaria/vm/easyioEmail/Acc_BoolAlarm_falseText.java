/*
 * Returns the falseText field reference of a BoolAlarm passed as Object, without copying; there is
 * no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_falseText extends SlotAccessor
{
  public Acc_BoolAlarm_falseText() {}
  
  public final Object getBuf(Object obj) { return ((BoolAlarm)obj).falseText; }
  
}
