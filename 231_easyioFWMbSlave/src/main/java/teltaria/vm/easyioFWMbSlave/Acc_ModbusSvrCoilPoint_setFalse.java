/*
 * Calls setFalse on the ModbusSvrCoilPoint given as a plain Object.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_setFalse extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((ModbusSvrCoilPoint)o).setFalse(); }
}
