/*
 * Gets and sets a ModbusSlaveAsyncNetwork's baudrate, cast from an untyped object, as a plain int
 * with no range check.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_baudrate extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).baudrate;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).baudrate = val;
  }
}
