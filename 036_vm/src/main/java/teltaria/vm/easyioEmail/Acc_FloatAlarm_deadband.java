/*
 * Gets and sets the float deadband of a FloatAlarm passed as Object; values are stored as given,
 * without range checks.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_deadband extends SlotAccessor
{
  public Acc_FloatAlarm_deadband() {}
  
  public final float getFloat(Object obj) { return ((FloatAlarm)obj).deadband; }
  
  public final void setFloat(Object obj, float f) {
    ((FloatAlarm)obj).deadband = f;
  }
}
