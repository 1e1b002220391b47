/*
 * Reads and writes the float inMax field of an LSeq. No check keeps it above inMin.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_inMax extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((LSeq)o).inMax; }

  public final void setFloat(Object o, float f) { ((LSeq)o).inMax = f; }

}
