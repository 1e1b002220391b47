/*
 * Gets and sets the float offset of a ModbusSvrHoldingPoint, with no checks on the value.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_offset extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrHoldingPoint)o).offset; }
  public final void setFloat(Object o, float v) { ((ModbusSvrHoldingPoint)o).offset = v; }
}
