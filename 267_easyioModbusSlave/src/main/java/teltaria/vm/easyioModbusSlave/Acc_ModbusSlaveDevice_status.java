/*
 * Gets and sets a ModbusSlaveDevice's status, cast from an untyped object, as a plain int.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveDevice_status extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveDevice)obj).status;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveDevice)obj).status = val;
  }
}
