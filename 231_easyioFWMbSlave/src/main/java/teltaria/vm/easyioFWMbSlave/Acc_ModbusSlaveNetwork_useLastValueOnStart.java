/*
 * Gets and sets useLastValueOnStart on a ModbusSlaveNetwork; a null argument throws
 * NullPointerException at the field access.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_useLastValueOnStart extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSlaveNetwork)o).useLastValueOnStart; }
  public final void setBool(Object o, byte v) { ((ModbusSlaveNetwork)o).useLastValueOnStart = v; }
}
