/*
 * Reads and writes the byte-coded boolean ovfl field of an LSeq. Each call casts its Object
 * argument to LSeq.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_ovfl extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).ovfl; }

  public final void setBool(Object o, byte b) { ((LSeq)o).ovfl = b; }

}
