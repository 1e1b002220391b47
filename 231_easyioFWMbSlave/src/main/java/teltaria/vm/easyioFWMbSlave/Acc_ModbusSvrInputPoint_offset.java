/*
 * Gets and sets the float offset of a ModbusSvrInputPoint, with no checks here.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrInputPoint_offset extends SlotAccessor
{
  public final float getFloat(Object o) { return ((ModbusSvrInputPoint)o).offset; }
  public final void setFloat(Object o, float v) { ((ModbusSvrInputPoint)o).offset = v; }
}
