/*
 * Stores databits in a byte field: setInt keeps the low 8 bits and getInt masks with 0xFF, so -1
 * reads back as 255.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_databits
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).databits & 0xFF;
  }
  
  public final void setInt(Object o, int databits)
  {
    ((ModbusSerialNetwork)o).databits = ((byte)databits);
  }
}
