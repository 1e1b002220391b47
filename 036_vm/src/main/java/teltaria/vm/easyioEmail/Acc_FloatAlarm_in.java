/*
 * Gets and sets the float field in of a FloatAlarm passed as Object, casting it first; values pass
 * through unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_in extends SlotAccessor
{
  public Acc_FloatAlarm_in() {}
  
  public final float getFloat(Object obj) { return ((FloatAlarm)obj).in; }
  
  public final void setFloat(Object obj, float f) {
    ((FloatAlarm)obj).in = f;
  }
}
