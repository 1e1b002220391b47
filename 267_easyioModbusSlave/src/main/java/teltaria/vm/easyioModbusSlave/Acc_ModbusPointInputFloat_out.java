/*
 * Gets and sets a ModbusPointInputFloat's out value, cast from an untyped object, passing the
 * float through unchanged.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointInputFloat_out extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((ModbusPointInputFloat)obj).out;
  }

  public final void setFloat(Object obj, float val)
  {
    ((ModbusPointInputFloat)obj).out = val;
  }
}
