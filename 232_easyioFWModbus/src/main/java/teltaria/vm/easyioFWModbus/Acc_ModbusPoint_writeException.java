/*
 * Reads and writes the int writeException of a ModbusPoint held as an Object; passing a
 * non-ModbusPoint throws ClassCastException.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusPoint;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_writeException
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusPoint)o).writeException;
  }
  
  public final void setInt(Object o, int writeException)
  {
    ((ModbusPoint)o).writeException = writeException;
  }
}
