/*
 * Gets and sets the float y field of a P_CmprF object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_y
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((P_CmprF)o).y; }
  public final void setFloat(Object o, float y) { ((P_CmprF)o).y = y; }
}
