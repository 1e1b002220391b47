/*
 * Gets and sets a ModbusSlaveDevice's useForceMultipleCoil flag, cast from an untyped object, as a
 * byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_useForceMultipleCoil extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveDevice)obj).useForceMultipleCoil;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSlaveDevice)obj).useForceMultipleCoil = val;
  }
}
