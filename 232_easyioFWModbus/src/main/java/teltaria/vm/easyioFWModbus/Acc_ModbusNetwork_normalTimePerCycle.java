/*
 * Gets and sets normalTimePerCycle on a ModbusNetwork passed as an Object, storing any int
 * unchanged with no range check.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_normalTimePerCycle
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).normalTimePerCycle;
  }
  
  public final void setInt(Object o, int normalTimePerCycle)
  {
    ((ModbusNetwork)o).normalTimePerCycle = normalTimePerCycle;
  }
}
