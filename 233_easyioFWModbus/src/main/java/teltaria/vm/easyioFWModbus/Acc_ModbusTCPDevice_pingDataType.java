/*
 * Gets and sets a ModbusTCPDevice's pingDataType int for VM slot access; setInt stores any value
 * unchecked.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_pingDataType
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusTCPDevice)o).pingDataType;
  }

  public final void setInt(Object o, int pingDataType)
  {
    ((ModbusTCPDevice)o).pingDataType = pingDataType;
  }
}
