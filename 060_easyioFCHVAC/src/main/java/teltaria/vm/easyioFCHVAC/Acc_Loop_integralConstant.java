/*
 * Reads and writes the float integralConstant field of a Loop. The Object argument is cast to
 * Loop, and values are stored unchanged.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_integralConstant extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).integralConstant; }

  public final void setFloat(Object o, float f) { ((Loop)o).integralConstant = f; }

}
