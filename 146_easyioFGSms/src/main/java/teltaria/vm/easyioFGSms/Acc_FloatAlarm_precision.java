/*
 * Reads and writes the precision int of a FloatAlarm directly. Negative or large values are stored
 * without any check.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_precision
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((FloatAlarm)component).precision;
  }
  
  public final void setInt(Object component, int value)
  {
    ((FloatAlarm)component).precision = value;
  }
}
