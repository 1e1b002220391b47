/*
 * Gets and sets a ModbusPoint's status bits, cast from an untyped object, as an int.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_status extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPoint)obj).status;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPoint)obj).status = val;
  }
}
