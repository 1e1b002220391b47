/*
 * Gets and sets the xly byte of a P_CmprI object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_xly
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_CmprI)o).xly; }
  public final void setBool(Object o, byte xly) { ((P_CmprI)o).xly = xly; }
}
