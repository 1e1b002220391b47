/*
 * Calls set on the object, cast to ModbusPointHoldingLong, with the int argument unchanged.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingLong_set extends SlotAccessor
{
  public final void invokeInt(Object obj, int arg)
  {
    ((ModbusPointHoldingLong)obj).set(arg);
  }
}
