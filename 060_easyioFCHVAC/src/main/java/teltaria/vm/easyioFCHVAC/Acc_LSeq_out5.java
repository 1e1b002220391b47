/*
 * Gets and sets the byte-coded boolean out5 field of an LSeq. Each call casts its Object argument
 * to LSeq.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out5 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out5; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out5 = b; }

}
