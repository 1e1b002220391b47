/*
 * Reads and writes the float setPoint field of a Loop. Each call casts its Object argument to
 * Loop, and values are stored unchanged.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_setPoint extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).setPoint; }

  public final void setFloat(Object o, float f) { ((Loop)o).setPoint = f; }

}
