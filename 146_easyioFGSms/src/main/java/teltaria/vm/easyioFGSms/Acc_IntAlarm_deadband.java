/*
 * Reads and writes the int deadband of an IntAlarm directly, with no check on its sign or range.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_deadband
  extends SlotAccessor
{
  public final int getInt(Object component)
  {
    return ((IntAlarm)component).deadband;
  }
  
  public final void setInt(Object component, int value)
  {
    ((IntAlarm)component).deadband = value;
  }
}
