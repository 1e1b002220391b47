/*
 * Gets and sets the float out of a ModbusSvrHoldingPoint, stored exactly as given.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrHoldingPoint)o).out; }
  public final void setFloat(Object o, float v) { ((ModbusSvrHoldingPoint)o).out = v; }
}
