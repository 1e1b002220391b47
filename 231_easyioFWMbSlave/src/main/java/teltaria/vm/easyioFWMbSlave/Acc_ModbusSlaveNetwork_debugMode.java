/*
 * Gets and sets debugMode on a ModbusSlaveNetwork; any other argument type fails the cast with
 * ClassCastException.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_debugMode extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSlaveNetwork)o).debugMode; }
  public final void setBool(Object o, byte v) { ((ModbusSlaveNetwork)o).debugMode = v; }
}
