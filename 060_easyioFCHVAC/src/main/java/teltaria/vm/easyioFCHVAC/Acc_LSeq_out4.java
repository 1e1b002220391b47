/*
 * Reads and writes the byte-coded boolean out4 field of an LSeq. A non-LSeq argument throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out4 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out4; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out4 = b; }

}
