/*
 * Gets and sets a ModbusPointCoil8's readonly flag, passing the byte through unchanged with no
 * range check.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointCoil8_readonly extends SlotAccessor {
  public final byte getBool(Object inst)              { return ((ModbusPointCoil8)inst).readonly; }
  public final void setBool(Object inst, byte val)    { ((ModbusPointCoil8)inst).readonly = val; }
}
