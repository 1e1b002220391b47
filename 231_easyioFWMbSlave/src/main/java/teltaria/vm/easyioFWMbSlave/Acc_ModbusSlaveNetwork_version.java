/*
 * Returns the version field of a ModbusSlaveNetwork as an Object; this accessor has no setter.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_version extends SlotAccessor
{
  public final Object getBuf(Object o) { return ((ModbusSlaveNetwork)o).version; }
}
