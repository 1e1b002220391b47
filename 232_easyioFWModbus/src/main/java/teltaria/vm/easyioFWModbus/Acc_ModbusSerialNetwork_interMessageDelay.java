/*
 * Gets and sets the int interMessageDelay of a ModbusSerialNetwork passed as an Object, storing
 * the value exactly as given.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_interMessageDelay
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).interMessageDelay;
  }
  
  public final void setInt(Object o, int interMessageDelay)
  {
    ((ModbusSerialNetwork)o).interMessageDelay = interMessageDelay;
  }
}
