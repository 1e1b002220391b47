/*
 * Gets and sets the float bias field of a Loop. The Object argument is cast to Loop, and values
 * pass through unchanged.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_bias extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).bias; }

  public final void setFloat(Object o, float f) { ((Loop)o).bias = f; }

}
