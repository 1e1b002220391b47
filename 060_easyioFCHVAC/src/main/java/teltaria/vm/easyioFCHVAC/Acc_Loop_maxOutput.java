/*
 * Reads and writes the float maxOutput field of a Loop. No check keeps it at or above minOutput.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_maxOutput extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).maxOutput; }

  public final void setFloat(Object o, float f) { ((Loop)o).maxOutput = f; }

}
