/*
 * Gets and sets a ModbusSlaveDevice's floatByteOrder3210 flag, cast from an untyped object, as a
 * byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_floatByteOrder3210 extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusSlaveDevice)obj).floatByteOrder3210;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusSlaveDevice)obj).floatByteOrder3210 = val;
  }
}
