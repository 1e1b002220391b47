/*
 * Gets and sets the int requestTimeout of a ModbusSerialNetwork passed as an Object, storing the
 * value exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_requestTimeout
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).requestTimeout;
  }
  
  public final void setInt(Object o, int requestTimeout)
  {
    ((ModbusSerialNetwork)o).requestTimeout = requestTimeout;
  }
}
