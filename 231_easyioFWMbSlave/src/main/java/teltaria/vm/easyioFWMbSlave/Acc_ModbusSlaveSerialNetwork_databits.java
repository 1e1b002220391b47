/*
 * Exposes the byte databits of a ModbusSlaveSerialNetwork as an unsigned int from 0 to 255.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_databits extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveSerialNetwork)o).databits & 0xff; }
  /**
   * The cast keeps only the low 8 bits, so 300 is stored as 44.
   */
  public final void setInt(Object o, int v) { ((ModbusSlaveSerialNetwork)o).databits = (byte)v; }
}
