/*
 * Exposes the byte numOuts field of an LSeq as an int from 0 to 255. Masking with 0xFF drops sign
 * extension.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_numOuts extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return (int)((LSeq)o).numOuts & 0xFF; }

  /**
   * Only the low 8 bits are kept, so 256 is stored as 0 and 257 as 1.
   */
  public final void setInt(Object o, int i) { ((LSeq)o).numOuts= (byte)i; }

}
