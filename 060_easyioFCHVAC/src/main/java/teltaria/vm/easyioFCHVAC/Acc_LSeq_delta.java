/*
 * Reads and writes the float delta field of an LSeq. The Object argument is cast to LSeq, and
 * values pass through unchanged.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_delta extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((LSeq)o).delta; }

  public final void setFloat(Object o, float f) { ((LSeq)o).delta = f; }

}
