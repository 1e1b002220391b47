/*
 * Reads and writes the int address of a ModbusPoint held as an Object; passing a non-ModbusPoint
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusPoint;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_address
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusPoint)o).address;
  }
  
  public final void setInt(Object o, int address)
  {
    ((ModbusPoint)o).address = address;
  }
}
