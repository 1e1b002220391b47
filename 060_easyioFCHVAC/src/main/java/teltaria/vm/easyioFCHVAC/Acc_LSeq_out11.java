/*
 * Reads and writes the byte-coded boolean out11 field of an LSeq. The byte passes through without
 * conversion.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out11 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out11; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out11 = b; }

}
