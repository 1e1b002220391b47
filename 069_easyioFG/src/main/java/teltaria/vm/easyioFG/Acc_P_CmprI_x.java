/*
 * Gets and sets the int x field of a P_CmprI object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_x
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_CmprI)o).x; }
  public final void setInt(Object o, int x) { ((P_CmprI)o).x = x; }
}
