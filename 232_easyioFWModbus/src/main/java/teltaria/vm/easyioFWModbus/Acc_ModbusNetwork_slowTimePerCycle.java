/*
 * Gets and sets slowTimePerCycle on a ModbusNetwork passed as an Object, storing any int unchanged
 * with no range check.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_slowTimePerCycle
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).slowTimePerCycle;
  }
  
  public final void setInt(Object o, int slowTimePerCycle)
  {
    ((ModbusNetwork)o).slowTimePerCycle = slowTimePerCycle;
  }
}
