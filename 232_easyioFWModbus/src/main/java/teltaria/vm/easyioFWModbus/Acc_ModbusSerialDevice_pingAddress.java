/*
 * Gets and sets the int pingAddress of a ModbusSerialDevice passed as an Object, storing the value
 * as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialDevice_pingAddress
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialDevice)o).pingAddress;
  }
  
  public final void setInt(Object o, int pingAddress)
  {
    ((ModbusSerialDevice)o).pingAddress = pingAddress;
  }
}
