/*
 * Exposes a ModbusPointHoldingWord's short out field as an unsigned int: a stored -1 reads as
 * 65535, and setting 65536 keeps 0.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingWord_out extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPointHoldingWord)obj).out & 0xFFFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPointHoldingWord)obj).out = (short)val;
  }
}
