/*
 * Exposes a ModbusPointCoil8's out field as an int: a stored -1 reads as 65535, and writing 70000
 * stores 4464.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointCoil8_out extends SlotAccessor {
  public final int getInt(Object inst)             { return ((ModbusPointCoil8)inst).out & 0xffff; }
  public final void setInt(Object inst, int val)   { ((ModbusPointCoil8)inst).out = (short)val; }
}
