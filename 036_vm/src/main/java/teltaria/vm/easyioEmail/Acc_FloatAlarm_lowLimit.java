/*
 * Gets and sets the float lowLimit of a FloatAlarm passed as Object; values are stored as given,
 * without range checks.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_lowLimit extends SlotAccessor
{
  public Acc_FloatAlarm_lowLimit() {}
  
  public final float getFloat(Object obj) { return ((FloatAlarm)obj).lowLimit; }
  
  public final void setFloat(Object obj, float f) {
    ((FloatAlarm)obj).lowLimit = f;
  }
}
