/*
 * Gets and sets a ModbusSlaveDevice's usePresetMultipleRegister flag, cast from an untyped object,
 * as a byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_usePresetMultipleRegister extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveDevice)obj).usePresetMultipleRegister;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSlaveDevice)obj).usePresetMultipleRegister = val;
  }
}
