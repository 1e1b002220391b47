/*
 * Gets and sets lastValue of a ModbusSvrCoilPoint, with the boolean held as a byte.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_lastValue extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSvrCoilPoint)o).lastValue; }
  public final void setBool(Object o, byte v) { ((ModbusSvrCoilPoint)o).lastValue = v; }
}
