/*
 * Reads and writes the byte-coded boolean out1 field of an LSeq. Each call casts its Object
 * argument to LSeq.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out1 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out1; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out1 = b; }

}
