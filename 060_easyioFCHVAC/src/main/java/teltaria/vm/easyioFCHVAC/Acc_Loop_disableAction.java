/*
 * Exposes the short disableAction field of a Loop as an unsigned int. Masking with 0xFFFF makes a
 * stored (short)-2 read back as 65534.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_disableAction extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return (int)((Loop)o).disableAction & 0xFFFF; }

  /**
   * The short cast keeps only the low 16 bits, so 65537 is stored as 1.
   */
  public final void setInt(Object o, int i) { ((Loop)o).disableAction= (short)i; }

}
