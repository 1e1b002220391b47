/*
 * Forwards a float to ModbusSvrHoldingPoint.set on the point given as Object.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_set extends SlotAccessor
{
  public final void invokeFloat(Object o, float value) { ((ModbusSvrHoldingPoint)o).set(value); }
}
