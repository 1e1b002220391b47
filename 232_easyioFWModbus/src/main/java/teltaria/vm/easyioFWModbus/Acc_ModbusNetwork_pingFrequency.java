/*
 * Gets and sets the int pingFrequency of a ModbusNetwork passed as an Object, storing the value
 * exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_pingFrequency
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusNetwork)o).pingFrequency;
  }
  
  public final void setInt(Object o, int pingFrequency)
  {
    ((ModbusNetwork)o).pingFrequency = pingFrequency;
  }
}
