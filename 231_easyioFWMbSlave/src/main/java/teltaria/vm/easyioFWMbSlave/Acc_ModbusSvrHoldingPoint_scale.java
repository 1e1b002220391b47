/*
 * Gets and sets the float scale of a ModbusSvrHoldingPoint, stored exactly as given here.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_scale extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrHoldingPoint)o).scale; }
  public final void setFloat(Object o, float v) { ((ModbusSvrHoldingPoint)o).scale = v; }
}
