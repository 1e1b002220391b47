/*
 * Gets and sets the float in of a ModbusSvrHoldingPoint, stored exactly as given.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrHoldingPoint)o).in; }
  public final void setFloat(Object o, float v) { ((ModbusSvrHoldingPoint)o).in = v; }
}
