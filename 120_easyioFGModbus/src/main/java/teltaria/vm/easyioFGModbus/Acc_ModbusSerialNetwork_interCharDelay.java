/*
 * Exposes a network's interCharDelay byte slot as an unsigned int, reading it as 0 to 255.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_ModbusSerialNetwork_interCharDelay
  extends SlotAccessor
{
  public final int getInt(Object instA)
  {
    return ((ModbusSerialNetwork)instA).interCharDelay & 0xFF;
  }
  
  /**
   * Only the low eight bits survive, so setting 300 stores 44 and reads back 44.
   */
  public final void setInt(Object instA, int val)
  {
    ((ModbusSerialNetwork)instA).interCharDelay = ((byte)val);
  }
}
