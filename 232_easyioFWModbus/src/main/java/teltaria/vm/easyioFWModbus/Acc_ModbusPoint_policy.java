/*
 * Reads and writes the int policy of a ModbusPoint held as an Object; passing a non-ModbusPoint
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusPoint;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_policy
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusPoint)o).policy;
  }
  
  public final void setInt(Object o, int policy)
  {
    ((ModbusPoint)o).policy = policy;
  }
}
