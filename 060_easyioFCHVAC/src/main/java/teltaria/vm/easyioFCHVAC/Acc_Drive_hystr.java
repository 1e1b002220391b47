/*
 * Reads and writes the float hystr field of a Drive. The Object argument is cast to Drive, with no
 * range check.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_hystr extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Drive)o).hystr; }

  public final void setFloat(Object o, float f) { ((Drive)o).hystr = f; }

}
