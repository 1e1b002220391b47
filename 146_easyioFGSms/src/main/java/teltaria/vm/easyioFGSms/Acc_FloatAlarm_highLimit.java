/*
 * Reads and writes the float highLimit of a FloatAlarm directly. Nothing here compares it with
 * lowLimit or checks its range.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_highLimit
  extends SlotAccessor
{
  public final float getFloat(Object component)
  {
    return ((FloatAlarm)component).highLimit;
  }
  
  public final void setFloat(Object component, float value)
  {
    ((FloatAlarm)component).highLimit = value;
  }
}
