/*
 * Reads and writes the int commLostInterval of a ModbusSlaveNetwork passed as a plain Object, cast
 * on each access.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_commLostInterval extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSlaveNetwork)o).commLostInterval; }
  public final void setInt(Object o, int v) { ((ModbusSlaveNetwork)o).commLostInterval = v; }
}
