/*
 * Slot accessor for availableMemory that reads the short as unsigned (0 to 65535) and stores only
 * the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_availableMemory
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((fcService)o).availableMemory & 0xFFFF;
  }
  
  public final void setInt(Object o, int availableMemory)
  {
    ((fcService)o).availableMemory = ((short)availableMemory);
  }
}
