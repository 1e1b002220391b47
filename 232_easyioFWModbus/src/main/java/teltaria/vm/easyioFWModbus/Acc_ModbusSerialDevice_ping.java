/*
 * invokeVoid casts its argument to ModbusSerialDevice and calls ping on it.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialDevice_ping
  extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((ModbusSerialDevice)o).ping();
  }
}
