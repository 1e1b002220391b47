/*
 * Reads and writes the float out field of a Loop. Each call casts its Object argument to Loop.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_out extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Loop)o).out; }

  public final void setFloat(Object o, float f) { ((Loop)o).out = f; }

}
