/*
 * Exposes a ModbusSlaveAsyncNetwork's byte parity as an unsigned int: a stored -1 reads as 255,
 * and setting 256 keeps 0.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_parity extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).parity & 0xFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).parity = (byte)val;
  }
}
