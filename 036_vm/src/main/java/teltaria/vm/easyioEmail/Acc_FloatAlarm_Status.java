/*
 * Returns the Status field reference of a FloatAlarm passed as Object; this accessor has no
 * setter.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_Status extends SlotAccessor
{
  public Acc_FloatAlarm_Status() {}
  
  public final Object getBuf(Object obj) { return ((FloatAlarm)obj).Status; }
  
}
