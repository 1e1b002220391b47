/*
 * Gets and sets the float proportionalConstant field of a Loop through the float slot calls. The
 * Object argument is cast to Loop.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_proportionalConstant extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).proportionalConstant; }

  public final void setFloat(Object o, float f) { ((Loop)o).proportionalConstant = f; }

}
