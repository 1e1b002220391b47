/*
 * Gets and sets a ModbusTCPDevice's pingAddress int for VM slot access; setInt stores any value
 * unchecked.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_pingAddress
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusTCPDevice)o).pingAddress;
  }

  public final void setInt(Object o, int pingAddress)
  {
    ((ModbusTCPDevice)o).pingAddress = pingAddress;
  }
}
