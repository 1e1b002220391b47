/*
 * Slot accessor for baudRate that reads the short as unsigned and stores the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_baudRate
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((fcService)o).baudRate & 0xFFFF;
  }
  
  public final void setInt(Object o, int baudRate)
  {
    ((fcService)o).baudRate = ((short)baudRate);
  }
}
