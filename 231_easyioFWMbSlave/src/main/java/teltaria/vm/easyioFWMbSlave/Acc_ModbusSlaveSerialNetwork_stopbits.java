/*
 * Exposes the byte stopbits as unsigned, so a stored value of -1 reads back as 255.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_stopbits extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveSerialNetwork)o).stopbits & 0xff; }
  public final void setInt(Object o, int v) { ((ModbusSlaveSerialNetwork)o).stopbits = (byte)v; }
}
