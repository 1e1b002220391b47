/*
 * Gets and sets the int address of a ModbusSlavePoint, which the Object argument must be.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlavePoint_address extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlavePoint)o).address; }
  public final void setInt(Object o, int v) { ((ModbusSlavePoint)o).address = v; }
}
