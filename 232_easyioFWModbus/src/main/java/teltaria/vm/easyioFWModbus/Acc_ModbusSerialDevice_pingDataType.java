/*
 * Gets and sets the int pingDataType of a ModbusSerialDevice passed as an Object, storing the
 * value exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialDevice_pingDataType
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialDevice)o).pingDataType;
  }
  
  public final void setInt(Object o, int pingDataType)
  {
    ((ModbusSerialDevice)o).pingDataType = pingDataType;
  }
}
