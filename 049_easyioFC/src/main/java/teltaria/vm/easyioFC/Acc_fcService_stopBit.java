/*
 * Slot accessor for stopBit that reads the short as unsigned and stores the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_stopBit
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((fcService)o).stopBit & 0xFFFF;
  }
  
  public final void setInt(Object o, int stopBit)
  {
    ((fcService)o).stopBit = ((short)stopBit);
  }
}
