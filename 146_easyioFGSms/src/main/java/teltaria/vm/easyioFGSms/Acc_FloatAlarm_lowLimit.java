/*
 * Reads and writes the float lowLimit of a FloatAlarm directly. Nothing here compares it with
 * highLimit or checks its range.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_lowLimit
  extends SlotAccessor
{
  public final float getFloat(Object component)
  {
    return ((FloatAlarm)component).lowLimit;
  }
  
  public final void setFloat(Object component, float value)
  {
    ((FloatAlarm)component).lowLimit = value;
  }
}
