/*
 * Gets and sets the byte-valued boolean longByteOrder3210 on a ModbusSlaveNetwork, with no
 * conversion in either direction.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_longByteOrder3210 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSlaveNetwork)o).longByteOrder3210; }
  public final void setBool(Object o, byte v) { ((ModbusSlaveNetwork)o).longByteOrder3210 = v; }
}
