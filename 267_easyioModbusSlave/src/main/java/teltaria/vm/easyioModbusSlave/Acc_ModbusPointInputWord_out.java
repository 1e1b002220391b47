/*
 * Exposes a ModbusPointInputWord's short out field as an unsigned int: a stored -1 reads as 65535,
 * and setting 70000 keeps 4464.
 */
package teltaria.vm.easyioModbusSlave;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusPointInputWord_out extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((ModbusPointInputWord)obj).out & 0xFFFF;
  }

  public final void setInt(Object obj, int val)
  {
    ((ModbusPointInputWord)obj).out = (short)val;
  }
}
