/*
 * Exposes a ModbusSlaveAsyncNetwork's short turnAround as an unsigned int: a stored -1 reads as
 * 65535, and setting 65537 keeps 1.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_turnAround extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).turnAround & 0xFFFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).turnAround = (short)val;
  }
}
