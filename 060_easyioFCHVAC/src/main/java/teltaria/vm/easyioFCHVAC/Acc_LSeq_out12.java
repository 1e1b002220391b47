/*
 * Gets and sets the byte-coded boolean out12 field of an LSeq. Every call casts its Object
 * argument to LSeq.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out12 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out12; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out12 = b; }

}
