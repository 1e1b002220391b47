/*
 * Gets and sets slowPollInterval on a ModbusNetwork passed as an Object, storing any int unchanged
 * with no range check.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_slowPollInterval
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).slowPollInterval;
  }
  
  public final void setInt(Object o, int slowPollInterval)
  {
    ((ModbusNetwork)o).slowPollInterval = slowPollInterval;
  }
}
