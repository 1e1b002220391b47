/*
 * Keeps parity in a byte field: the setter truncates to 8 bits and the getter reads it unsigned,
 * so 256 becomes 0.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_parity
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((ModbusSerialNetwork)o).parity & 0xFF;
  }
  
  public final void setInt(Object o, int parity)
  {
    ((ModbusSerialNetwork)o).parity = ((byte)parity);
  }
}
