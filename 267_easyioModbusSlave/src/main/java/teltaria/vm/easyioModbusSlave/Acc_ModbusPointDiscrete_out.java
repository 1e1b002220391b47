/*
 * Gets and sets a ModbusPointDiscrete's out flag, cast from an untyped object, as a byte bool.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointDiscrete_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((ModbusPointDiscrete)obj).out;
  }

  public final void setBool(Object obj, byte val)
  {
    ((ModbusPointDiscrete)obj).out = val;
  }
}
