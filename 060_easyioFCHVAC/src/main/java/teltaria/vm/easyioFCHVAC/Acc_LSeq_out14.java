/*
 * Gets and sets the byte-coded boolean out14 field of an LSeq. A non-LSeq argument throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out14 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out14; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out14 = b; }

}
