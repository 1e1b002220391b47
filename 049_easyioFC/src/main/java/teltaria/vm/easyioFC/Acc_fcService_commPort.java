/*
 * Slot accessor for commPort that reads the short as unsigned and stores the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_commPort
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((fcService)o).commPort & 0xFFFF;
  }
  
  public final void setInt(Object o, int commPort)
  {
    ((fcService)o).commPort = ((short)commPort);
  }
}
