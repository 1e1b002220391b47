/*
 * Gets and sets the int port of a ModbusSlaveSerialNetwork, cast from Object on each call.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveSerialNetwork_port extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveSerialNetwork)o).port; }
  public final void setInt(Object o, int v) { ((ModbusSlaveSerialNetwork)o).port = v; }
}
