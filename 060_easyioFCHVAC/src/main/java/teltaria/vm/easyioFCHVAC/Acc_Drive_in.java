/*
 * Gets and sets the float in field of a Drive. Each call casts the Object argument to Drive before
 * touching the field.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_in extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Drive)o).in; }

  public final void setFloat(Object o, float f) { ((Drive)o).in = f; }

}
