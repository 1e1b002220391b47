/*
 * Forwards an int invocation to ModbusPointCoil8.set, which writes the value into the in slot.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointCoil8_set extends SlotAccessor {
  public final void invokeInt(Object inst, int p0)
  {
    ((ModbusPointCoil8)inst).set(p0);
  }
}
