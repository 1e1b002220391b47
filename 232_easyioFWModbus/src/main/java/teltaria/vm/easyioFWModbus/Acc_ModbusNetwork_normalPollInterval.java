/*
 * Gets and sets normalPollInterval on a ModbusNetwork passed as an Object, storing any int
 * unchanged with no range check.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_normalPollInterval
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).normalPollInterval;
  }
  
  public final void setInt(Object o, int normalPollInterval)
  {
    ((ModbusNetwork)o).normalPollInterval = normalPollInterval;
  }
}
