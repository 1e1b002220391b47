/*
 * Gets and sets the byte-coded boolean out16 field of an LSeq. The byte passes through without
 * conversion.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out16 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out16; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out16 = b; }

}
