/*
 * Reads and writes the int readException of a ModbusPoint held as an Object; passing a
 * non-ModbusPoint throws ClassCastException.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusPoint;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_readException
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusPoint)o).readException;
  }
  
  public final void setInt(Object o, int readException)
  {
    ((ModbusPoint)o).readException = readException;
  }
}
