/*
 * Gets and sets a ModbusPointCoil's in flag, cast from an untyped object, as a byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointCoil_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusPointCoil)obj).in;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusPointCoil)obj).in = val;
  }
}
