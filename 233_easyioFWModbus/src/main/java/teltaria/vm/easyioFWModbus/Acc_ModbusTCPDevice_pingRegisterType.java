/*
 * Gets and sets a ModbusTCPDevice's pingRegisterType int for VM slot access; a target of any other
 * type fails at the cast.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_pingRegisterType
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusTCPDevice)o).pingRegisterType;
  }

  public final void setInt(Object o, int pingRegisterType)
  {
    ((ModbusTCPDevice)o).pingRegisterType = pingRegisterType;
  }
}
