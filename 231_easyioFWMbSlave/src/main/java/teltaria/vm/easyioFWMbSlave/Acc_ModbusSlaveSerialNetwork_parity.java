/*
 * Exposes the byte parity of a ModbusSlaveSerialNetwork as unsigned 0–255; setting 256 reads back
 * 0.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_parity extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveSerialNetwork)o).parity & 0xff; }
  public final void setInt(Object o, int v) { ((ModbusSlaveSerialNetwork)o).parity = (byte)v; }
}
