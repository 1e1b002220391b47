/*
 * Exposes the short pos field of a Drive as an unsigned int. The getter masks with 0xFFFF, so a
 * stored (short)-1 reads back as 65535.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_pos extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return (int)((Drive)o).pos & 0xFFFF; }

  /**
   * The short cast keeps only the low 16 bits, so 70000 is stored as 4464.
   */
  public final void setInt(Object o, int i) { ((Drive)o).pos= (short)i; }

}
