/*
 * Gets and sets the byte-valued boolean in of a ModbusSvrCoilPoint without conversion.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_in extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSvrCoilPoint)o).in; }
  public final void setBool(Object o, byte v) { ((ModbusSvrCoilPoint)o).in = v; }
}
