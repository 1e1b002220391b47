/*
 * Gets and sets a ModbusPointHoldingFloat's in value, cast from an untyped object, passing the
 * float through unchanged.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingFloat_in extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((ModbusPointHoldingFloat)obj).in;
  }

  public final void setFloat(Object obj, float val)
  {
    ((ModbusPointHoldingFloat)obj).in = val;
  }
}
