/*
 * Gets and sets a ModbusSlaveDevice's fault flag, cast from an untyped object, as a byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_fault extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveDevice)obj).fault;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSlaveDevice)obj).fault = val;
  }
}
