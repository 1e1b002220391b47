/*
 * Gets and sets the byte-valued boolean out of a ModbusSvrCoilPoint, passed through unchanged.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSvrCoilPoint)o).out; }
  public final void setBool(Object o, byte v) { ((ModbusSvrCoilPoint)o).out = v; }
}
