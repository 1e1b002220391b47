/*
 * Reads and writes the float deadband of a FloatAlarm directly, with no check on its sign or
 * range.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_deadband
  extends SlotAccessor
{
  public final float getFloat(Object component)
  {
    return ((FloatAlarm)component).deadband;
  }
  
  public final void setFloat(Object component, float value)
  {
    ((FloatAlarm)component).deadband = value;
  }
}
