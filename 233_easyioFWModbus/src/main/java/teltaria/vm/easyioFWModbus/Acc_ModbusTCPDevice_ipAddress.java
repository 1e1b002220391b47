/*
 * Returns a ModbusTCPDevice's ipAddress buffer so the VM can read that slot.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_ipAddress
  extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((ModbusTCPDevice)o).ipAddress;
  }
}
