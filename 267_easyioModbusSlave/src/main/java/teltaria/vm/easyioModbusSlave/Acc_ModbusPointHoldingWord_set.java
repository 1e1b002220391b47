/*
 * Calls set on the object, cast to ModbusPointHoldingWord, with the full int argument.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingWord_set extends SlotAccessor
{
  public final void invokeInt(Object obj, int arg)
  {
    ((ModbusPointHoldingWord)obj).set(arg);
  }
}
