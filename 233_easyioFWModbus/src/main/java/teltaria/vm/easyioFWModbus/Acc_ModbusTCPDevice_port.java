/*
 * Gets and sets a ModbusTCPDevice's port int for VM slot access, storing any value unchecked.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_port
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusTCPDevice)o).port;
  }

  public final void setInt(Object o, int port)
  {
    ((ModbusTCPDevice)o).port = port;
  }
}
