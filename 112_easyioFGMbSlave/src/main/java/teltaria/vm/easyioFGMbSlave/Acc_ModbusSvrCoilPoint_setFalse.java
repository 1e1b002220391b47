/*
 * Slot accessor whose invokeVoid casts the target to ModbusSvrCoilPoint and runs its setFalse
 * action.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_setFalse extends SlotAccessor
{

  public Acc_ModbusSvrCoilPoint_setFalse() {}

  public final void invokeVoid(Object obj)
  {
    ((ModbusSvrCoilPoint)obj).setFalse();
  }
}
