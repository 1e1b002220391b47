/*
 * Gets and sets the float minOutput field of a Loop. No check keeps it at or below maxOutput.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_minOutput extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).minOutput; }

  public final void setFloat(Object o, float f) { ((Loop)o).minOutput = f; }

}
