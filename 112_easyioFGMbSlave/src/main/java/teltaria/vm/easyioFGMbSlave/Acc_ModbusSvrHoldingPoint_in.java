/*
 * Slot accessor that reads and writes the float in field of a ModbusSvrHoldingPoint by direct
 * field access on the cast target.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_in extends SlotAccessor
{

  public Acc_ModbusSvrHoldingPoint_in() {}

  public final float getFloat(Object obj)
  {
    return ((ModbusSvrHoldingPoint)obj).in;
  }

  public final void setFloat(Object obj, float val)
  {
    ((ModbusSvrHoldingPoint)obj).in = val;
  }
}
