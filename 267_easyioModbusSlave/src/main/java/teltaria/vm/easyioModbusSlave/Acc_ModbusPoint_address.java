/*
 * Gets and sets a ModbusPoint's address, cast from an untyped object, as a plain int.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPoint_address extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPoint)obj).address;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPoint)obj).address = val;
  }
}
