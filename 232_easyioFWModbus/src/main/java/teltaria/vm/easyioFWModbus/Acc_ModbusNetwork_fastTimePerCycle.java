/*
 * Gets and sets fastTimePerCycle on a ModbusNetwork passed as an Object, storing any int unchanged
 * with no range check.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_fastTimePerCycle
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).fastTimePerCycle;
  }
  
  public final void setInt(Object o, int fastTimePerCycle)
  {
    ((ModbusNetwork)o).fastTimePerCycle = fastTimePerCycle;
  }
}
