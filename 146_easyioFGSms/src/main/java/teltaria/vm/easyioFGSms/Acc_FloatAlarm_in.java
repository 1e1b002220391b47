/*
 * Reads and writes the float in field of a FloatAlarm directly, storing the caller's value
 * unchanged.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_in
  extends SlotAccessor
{
  public final float getFloat(Object component)
  {
    return ((FloatAlarm)component).in;
  }
  
  public final void setFloat(Object component, float value)
  {
    ((FloatAlarm)component).in = value;
  }
}
