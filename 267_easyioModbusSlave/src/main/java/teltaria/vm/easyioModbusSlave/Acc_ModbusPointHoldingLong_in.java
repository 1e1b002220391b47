/*
 * Gets and sets a ModbusPointHoldingLong's in value, cast from an untyped object, as a plain int.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingLong_in extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPointHoldingLong)obj).in;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPointHoldingLong)obj).in = val;
  }
}
