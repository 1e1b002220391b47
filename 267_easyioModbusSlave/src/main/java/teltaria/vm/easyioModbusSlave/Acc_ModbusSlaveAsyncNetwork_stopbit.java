/*
 * Exposes a ModbusSlaveAsyncNetwork's byte stopbit as an unsigned int: a stored -1 reads as 255,
 * and setting 258 keeps 2.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSlaveAsyncNetwork_stopbit extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusSlaveAsyncNetwork)obj).stopbit & 0xFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusSlaveAsyncNetwork)obj).stopbit = (byte)val;
  }
}
