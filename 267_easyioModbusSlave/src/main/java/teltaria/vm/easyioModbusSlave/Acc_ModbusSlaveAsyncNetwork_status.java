/*
 * Gets and sets a ModbusSlaveAsyncNetwork's status, cast from an untyped object, as a plain int
 * with no masking.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_status extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).status;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).status = val;
  }
}
