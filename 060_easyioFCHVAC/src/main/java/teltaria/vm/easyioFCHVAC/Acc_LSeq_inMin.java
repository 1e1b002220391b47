/*
 * Gets and sets the float inMin field of an LSeq. No check keeps it below inMax.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_inMin extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((LSeq)o).inMin; }

  public final void setFloat(Object o, float f) { ((LSeq)o).inMin = f; }

}
