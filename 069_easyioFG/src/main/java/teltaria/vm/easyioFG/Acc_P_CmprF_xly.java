/*
 * Gets and sets the xly byte of a P_CmprF object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_xly
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_CmprF)o).xly; }
  public final void setBool(Object o, byte xly) { ((P_CmprF)o).xly = xly; }
}
