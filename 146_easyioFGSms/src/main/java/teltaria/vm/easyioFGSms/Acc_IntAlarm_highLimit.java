/*
 * Reads and writes the int highLimit of an IntAlarm directly. Nothing here compares it with other
 * limits or checks its range.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_highLimit
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((IntAlarm)component).highLimit;
  }
  
  public final void setInt(Object component, int value)
  {
    ((IntAlarm)component).highLimit = value;
  }
}
