/*
 * Slot accessor whose invokeFloat casts the target to ModbusSvrHoldingPoint and passes the float
 * to set.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_set extends SlotAccessor
{

  public Acc_ModbusSvrHoldingPoint_set() {}

  public final void invokeFloat(Object obj, float val)
  {
    ((ModbusSvrHoldingPoint)obj).set(val);
  }
}
