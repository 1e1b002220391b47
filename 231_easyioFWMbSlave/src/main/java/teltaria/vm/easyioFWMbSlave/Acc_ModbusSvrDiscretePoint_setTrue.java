/*
 * Calls setTrue on a ModbusSvrDiscretePoint, casting the Object argument first.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrDiscretePoint_setTrue extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((ModbusSvrDiscretePoint)o).setTrue(); }
}
