/*
 * Lets generic slot code read and write the int outInt of a ModbusInputPoint held as an Object;
 * other types throw ClassCastException.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusInputPoint;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusInputPoint_outInt
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusInputPoint)o).outInt;
  }
  
  public final void setInt(Object o, int outInt)
  {
    ((ModbusInputPoint)o).outInt = outInt;
  }
}
