/*
 * Reads and writes the float feedback field of a Drive through the float slot calls. Values pass
 * through unchanged.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_feedback extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Drive)o).feedback; }

  public final void setFloat(Object o, float f) { ((Drive)o).feedback = f; }

}
