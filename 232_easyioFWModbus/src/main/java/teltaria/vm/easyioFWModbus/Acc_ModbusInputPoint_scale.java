/*
 * Reads and writes the float scale of a ModbusInputPoint held as a plain Object; passing any other
 * type throws ClassCastException.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusInputPoint;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusInputPoint_scale
  extends SlotAccessor
{
  public final float getFloat(Object o)
  {
    return ((ModbusInputPoint)o).scale;
  }
  
  public final void setFloat(Object o, float scale)
  {
    ((ModbusInputPoint)o).scale = scale;
  }
}
