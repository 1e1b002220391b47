/*
 * Gets and sets the float in of a ModbusSvrInputPoint, stored exactly as given.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrInputPoint_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrInputPoint)o).in; }
  public final void setFloat(Object o, float v) { ((ModbusSvrInputPoint)o).in = v; }
}
