/*
 * Gets and sets the byte-coded boolean out3 field of an LSeq. The byte is stored exactly as given.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_out3 extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Bool
////////////////////////////////////////////////////////////////

  public final byte getBool(Object o) { return ((LSeq)o).out3; }

  public final void setBool(Object o, byte b) { ((LSeq)o).out3 = b; }

}
