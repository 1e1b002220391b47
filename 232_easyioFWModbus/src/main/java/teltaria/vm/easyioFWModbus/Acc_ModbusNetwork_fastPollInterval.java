/*
 * Gets and sets fastPollInterval on a ModbusNetwork passed as an Object, storing any int unchanged
 * with no range check.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_fastPollInterval
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).fastPollInterval;
  }
  
  public final void setInt(Object o, int fastPollInterval)
  {
    ((ModbusNetwork)o).fastPollInterval = fastPollInterval;
  }
}
