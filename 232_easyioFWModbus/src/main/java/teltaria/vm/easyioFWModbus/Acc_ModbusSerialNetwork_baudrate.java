/*
 * Gets and sets the int baudrate of a ModbusSerialNetwork passed as an Object, storing the value
 * as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_baudrate
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).baudrate;
  }
  
  public final void setInt(Object o, int baudrate)
  {
    ((ModbusSerialNetwork)o).baudrate = baudrate;
  }
}
