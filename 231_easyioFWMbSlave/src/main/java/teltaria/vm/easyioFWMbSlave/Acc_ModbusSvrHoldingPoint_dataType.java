/*
 * Gets and sets the int dataType of a ModbusSvrHoldingPoint, cast from Object on each access.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSvrHoldingPoint_dataType extends SlotAccessor
{
  public final int getInt(Object o) { return ((ModbusSvrHoldingPoint)o).dataType; }
  public final void setInt(Object o, int v) { ((ModbusSvrHoldingPoint)o).dataType = v; }
}
