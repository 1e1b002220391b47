/*
 * Forwards a float to ModbusSvrInputPoint.set on the point given as Object.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrInputPoint_set extends SlotAccessor
{
  public final void invokeFloat(Object o, float value) { ((ModbusSvrInputPoint)o).set(value); }
}
