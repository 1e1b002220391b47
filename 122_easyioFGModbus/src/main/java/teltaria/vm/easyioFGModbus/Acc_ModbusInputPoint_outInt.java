/*
 * Typed accessor that casts a component to ModbusInputPoint and reads or writes its outInt field
 * directly.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusInputPoint_outInt
    extends SlotAccessor
{
  public final int getInt(Object comp)
  {
    return ((ModbusInputPoint)comp).outInt;
  }

  public final void setInt(Object comp, int val)
  {
    ((ModbusInputPoint)comp).outInt = val;
  }
}
