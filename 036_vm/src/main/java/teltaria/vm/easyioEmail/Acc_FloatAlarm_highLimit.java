/*
 * Gets and sets the float highLimit of a FloatAlarm passed as Object; values are stored as given,
 * without range checks.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_highLimit extends SlotAccessor
{
  public Acc_FloatAlarm_highLimit() {}
  
  public final float getFloat(Object obj) { return ((FloatAlarm)obj).highLimit; }
  
  public final void setFloat(Object obj, float f) {
    ((FloatAlarm)obj).highLimit = f;
  }
}
