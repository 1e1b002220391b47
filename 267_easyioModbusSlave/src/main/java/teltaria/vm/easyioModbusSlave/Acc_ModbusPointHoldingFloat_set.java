/*
 * Calls set on the object, cast to ModbusPointHoldingFloat, passing the float argument straight
 * through.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingFloat_set extends SlotAccessor
{
  public final void invokeFloat(Object obj, float val)
  {
    ((ModbusPointHoldingFloat)obj).set(val);
  }
}
