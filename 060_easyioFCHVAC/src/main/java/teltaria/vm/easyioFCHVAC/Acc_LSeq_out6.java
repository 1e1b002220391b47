/*
 * Reads and writes the byte-coded boolean out6 field of an LSeq. The byte passes through without
 * conversion.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out6 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out6; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out6 = b; }

}
