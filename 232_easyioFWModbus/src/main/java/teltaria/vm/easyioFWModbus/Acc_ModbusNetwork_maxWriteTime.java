/*
 * Gets and sets the int maxWriteTime of a ModbusNetwork passed as an Object, storing the value
 * exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_maxWriteTime
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).maxWriteTime;
  }
  
  public final void setInt(Object o, int maxWriteTime)
  {
    ((ModbusNetwork)o).maxWriteTime = maxWriteTime;
  }
}
