/*
 * Gets and sets serialId on a ModbusSlaveSerialNetwork as an int, storing any value without
 * checks.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_serialId extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveSerialNetwork)o).serialId; }
  public final void setInt(Object o, int v) { ((ModbusSlaveSerialNetwork)o).serialId = v; }
}
