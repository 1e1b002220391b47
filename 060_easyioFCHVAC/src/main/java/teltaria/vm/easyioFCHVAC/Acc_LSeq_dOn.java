/*
 * Exposes the byte dOn field of an LSeq as an unsigned int. The getter masks with 0xFF, so a
 * stored (byte)-1 reads as 255.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_dOn extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return (int)((LSeq)o).dOn & 0xFF; }

  /**
   * The byte cast keeps the low 8 bits only, so 300 is stored as 44.
   */
  public final void setInt(Object o, int i) { ((LSeq)o).dOn= (byte)i; }

}
