/*
 * Exposes a ModbusSlaveAsyncNetwork's byte port as an unsigned int: a stored -1 reads as 255, and
 * setting 300 keeps 44.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_port extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).port & 0xFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).port = (byte)val;
  }
}
