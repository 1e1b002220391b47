/*
 * Lets the VM invoke the ping action on a ModbusTCPDevice.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusTCPDevice_ping
  extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((ModbusTCPDevice)o).ping();
  }
}
