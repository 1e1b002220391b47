/*
 * Gets and sets commLostState on a ModbusSlaveNetwork, with the boolean carried as a byte both
 * ways.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_commLostState extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSlaveNetwork)o).commLostState; }
  public final void setBool(Object o, byte v) { ((ModbusSlaveNetwork)o).commLostState = v; }
}
