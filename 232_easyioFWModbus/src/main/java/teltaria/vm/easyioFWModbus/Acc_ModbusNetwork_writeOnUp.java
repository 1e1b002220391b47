/*
 * Exposes the writeOnUp flag of a ModbusNetwork as a byte through getBool and setBool, storing any
 * byte unchanged.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusNetwork_writeOnUp
  extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((ModbusNetwork)o).writeOnUp;
  }
  
  public final void setBool(Object o, byte writeOnUp)
  {
    ((ModbusNetwork)o).writeOnUp = writeOnUp;
  }
}
