/*
 * Gets and sets the float x field of a P_CmprF object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_x
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((P_CmprF)o).x; }
  public final void setFloat(Object o, float x) { ((P_CmprF)o).x = x; }
}
