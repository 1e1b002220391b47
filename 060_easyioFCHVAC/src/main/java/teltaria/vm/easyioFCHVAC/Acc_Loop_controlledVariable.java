/*
 * Reads and writes the float controlledVariable field of a Loop through the float slot calls. Each
 * call casts its argument to Loop.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_controlledVariable extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).controlledVariable; }

  public final void setFloat(Object o, float f) { ((Loop)o).controlledVariable = f; }

}
