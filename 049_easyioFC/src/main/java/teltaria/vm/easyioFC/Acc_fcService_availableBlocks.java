/*
 * Slot accessor for availableBlocks that reads the short as unsigned (0 to 65535) and stores only
 * the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_availableBlocks
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((fcService)o).availableBlocks & 0xFFFF;
  }
  
  public final void setInt(Object o, int availableBlocks)
  {
    ((fcService)o).availableBlocks = ((short)availableBlocks);
  }
}
