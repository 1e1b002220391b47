/*
 * Gets and sets the float in field of an LSeq. Each call casts its Object argument to LSeq before
 * touching the field.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_LSeq_in extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((LSeq)o).in; }

  public final void setFloat(Object o, float f) { ((LSeq)o).in = f; }

}
