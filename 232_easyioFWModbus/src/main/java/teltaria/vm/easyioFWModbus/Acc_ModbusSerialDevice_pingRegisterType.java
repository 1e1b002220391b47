/*
 * Gets and sets the int pingRegisterType of a ModbusSerialDevice passed as an Object, storing the
 * value exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialDevice_pingRegisterType
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialDevice)o).pingRegisterType;
  }
  
  public final void setInt(Object o, int pingRegisterType)
  {
    ((ModbusSerialDevice)o).pingRegisterType = pingRegisterType;
  }
}
