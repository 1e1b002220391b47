/*
 * Slot accessor for fcService.second, exposing the short as an unsigned 16-bit int and storing
 * only the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_second
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((fcService)obj).second & 0xFFFF;
  }
  
  public final void setInt(Object obj, int value)
  {
    ((fcService)obj).second = ((short)value);
  }
}
