/*
 * Gets and sets a ModbusPointInputLong's out value, cast from an untyped object, as a plain int.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointInputLong_out extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPointInputLong)obj).out;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPointInputLong)obj).out = val;
  }
}
