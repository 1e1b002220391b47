/*
 * Gets and sets the float scale of a ModbusSvrInputPoint, stored exactly as given.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrInputPoint_scale extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrInputPoint)o).scale; }
  public final void setFloat(Object o, float v) { ((ModbusSvrInputPoint)o).scale = v; }
}
