/*
 * Exposes the writeOnStart flag of a ModbusNetwork as a byte through getBool and setBool, storing
 * any byte unchanged.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_writeOnStart
  extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((ModbusNetwork)o).writeOnStart;
  }
  
  public final void setBool(Object o, byte writeOnStart)
  {
    ((ModbusNetwork)o).writeOnStart = writeOnStart;
  }
}
