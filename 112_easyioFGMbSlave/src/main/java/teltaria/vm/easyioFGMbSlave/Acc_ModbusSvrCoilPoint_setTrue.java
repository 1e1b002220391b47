/*
 * Slot accessor whose invokeVoid casts the target to ModbusSvrCoilPoint and runs its setTrue
 * action.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrCoilPoint_setTrue extends SlotAccessor
{

  public Acc_ModbusSvrCoilPoint_setTrue() {}

  public final void invokeVoid(Object obj)
  {
    ((ModbusSvrCoilPoint)obj).setTrue();
  }
}
