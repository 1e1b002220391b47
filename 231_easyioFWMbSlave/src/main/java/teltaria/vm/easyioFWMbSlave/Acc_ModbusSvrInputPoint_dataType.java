/*
 * Gets and sets the int dataType of a ModbusSvrInputPoint, cast from Object each time.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrInputPoint_dataType extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSvrInputPoint)o).dataType; }
  public final void setInt(Object o, int v) { ((ModbusSvrInputPoint)o).dataType = v; }
}
