/*
 * Reads and writes the byte-coded boolean out8 field of an LSeq. The byte is stored exactly as
 * given.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out8 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out8; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out8 = b; }

}
