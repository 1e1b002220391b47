/*
 * Gets and sets the int retryCount of a ModbusNetwork passed as an Object, storing the value
 * exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_retryCount
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).retryCount;
  }
  
  public final void setInt(Object o, int retryCount)
  {
    ((ModbusNetwork)o).retryCount = retryCount;
  }
}
