/*
 * Gets and sets a ModbusSlaveDevice's enable flag, cast from an untyped object, as a byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_enable extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveDevice)obj).enable;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSlaveDevice)obj).enable = val;
  }
}
