/*
 * Reads and writes the byte-coded boolean out15 field of an LSeq. Each call casts its Object
 * argument to LSeq.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out15 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out15; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out15 = b; }

}
