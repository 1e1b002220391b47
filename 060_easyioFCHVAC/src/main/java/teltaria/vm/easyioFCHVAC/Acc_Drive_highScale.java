/*
 * Gets and sets the float highScale field of a Drive. The Object argument is cast to Drive, and
 * the value is stored as given.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_highScale extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Drive)o).highScale; }

  public final void setFloat(Object o, float f) { ((Drive)o).highScale = f; }

}
