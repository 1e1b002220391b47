/*
 * Calls setFalse on the object, cast to ModbusPointCoil, with no argument.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointCoil_setFalse extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((ModbusPointCoil)obj).setFalse();
  }
}
