/*
 * Gets and sets the int y field of a P_CmprI object as a slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_y
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_CmprI)o).y; }
  public final void setInt(Object o, int y) { ((P_CmprI)o).y = y; }
}
