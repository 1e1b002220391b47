/*
 * Gets and sets baudrate on a ModbusSlaveSerialNetwork as a plain int, with no range check here.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_baudrate extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveSerialNetwork)o).baudrate; }
  public final void setInt(Object o, int v) { ((ModbusSlaveSerialNetwork)o).baudrate = v; }
}
