/*
 * Exposes a ModbusPointCoil8's in field as an unsigned int, and writes keep only the low 16 bits.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointCoil8_in extends SlotAccessor {
  public final int getInt(Object inst)             { return ((ModbusPointCoil8)inst).in & 0xffff; }
  public final void setInt(Object inst, int val)   { ((ModbusPointCoil8)inst).in = (short)val; }
}
