/*
 * Exposes the short field in of an S2B as an int slot, widened as unsigned on read and truncated
 * on write.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_S2B_in extends SlotAccessor
{
  /**
   * The mask with 0xFFFF drops sign extension, so a stored -1 reads back as 65535 and every result
   * lies in 0 to 65535.
   */
  public final  int getInt(Object teltariaObj)            { return ((S2B)teltariaObj).in & 0xFFFF; }
  /**
   * The cast keeps only the low 16 bits, so 70000 is stored as 4464 and 65535 is stored as -1.
   */
  public final void  setInt(Object teltariaObj, int v)    { ((S2B)teltariaObj).in = (short)v; }
}
