/*
 * Reads and writes the float lowScale field of a Drive through the float slot calls. The value is
 * copied without scaling.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_lowScale extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Drive)o).lowScale; }

  public final void setFloat(Object o, float f) { ((Drive)o).lowScale = f; }

}
