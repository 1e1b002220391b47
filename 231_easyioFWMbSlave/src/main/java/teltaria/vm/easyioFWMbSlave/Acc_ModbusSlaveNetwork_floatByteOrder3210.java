/*
 * Gets and sets the byte-valued boolean floatByteOrder3210 on a ModbusSlaveNetwork, passing the
 * byte through unchanged.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveNetwork_floatByteOrder3210 extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSlaveNetwork)o).floatByteOrder3210; }
  public final void setBool(Object o, byte v) { ((ModbusSlaveNetwork)o).floatByteOrder3210 = v; }
}
