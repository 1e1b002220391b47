/*
 * Returns the Status field reference of a BoolAlarm passed as Object; this accessor has no setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_Status extends SlotAccessor
{
  public Acc_BoolAlarm_Status() {}
  
  public final Object getBuf(Object obj) { return ((BoolAlarm)obj).Status; }
  
}
