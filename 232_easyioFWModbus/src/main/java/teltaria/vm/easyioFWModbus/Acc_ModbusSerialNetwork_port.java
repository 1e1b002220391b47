/*
 * Gets and sets the int port of a ModbusSerialNetwork held as an Object, storing the value as
 * given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_port
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).port;
  }
  
  public final void setInt(Object o, int port)
  {
    ((ModbusSerialNetwork)o).port = port;
  }
}
