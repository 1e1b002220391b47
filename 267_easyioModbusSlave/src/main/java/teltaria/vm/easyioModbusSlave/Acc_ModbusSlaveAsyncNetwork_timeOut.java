/*
 * Exposes a ModbusSlaveAsyncNetwork's short timeOut as an unsigned int: a stored -1 reads as
 * 65535, and setting 70000 keeps 4464.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_timeOut extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).timeOut & 0xFFFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).timeOut = (short)val;
  }
}
