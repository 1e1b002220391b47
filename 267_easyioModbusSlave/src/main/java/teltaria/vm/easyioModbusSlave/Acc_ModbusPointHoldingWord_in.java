/*
 * Exposes a ModbusPointHoldingWord's short in field as an unsigned int: a stored -1 reads as
 * 65535, and setting 70000 keeps 4464.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointHoldingWord_in extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPointHoldingWord)obj).in & 0xFFFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPointHoldingWord)obj).in = (short)val;
  }
}
