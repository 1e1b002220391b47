/*
 * Keeps stopbits in a byte field: setInt keeps the low 8 bits and getInt masks with 0xFF, so 258
 * reads back as 2.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_stopbits
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).stopbits & 0xFF;
  }
  
  public final void setInt(Object o, int stopbits)
  {
    ((ModbusSerialNetwork)o).stopbits = ((byte)stopbits);
  }
}
