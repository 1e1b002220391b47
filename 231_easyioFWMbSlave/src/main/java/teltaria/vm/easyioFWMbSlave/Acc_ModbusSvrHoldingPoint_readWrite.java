/*
 * Gets and sets readWrite on a ModbusSvrHoldingPoint, with the boolean carried as a byte.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_readWrite extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ModbusSvrHoldingPoint)o).readWrite; }
  public final void setBool(Object o, byte v) { ((ModbusSvrHoldingPoint)o).readWrite = v; }
}
