/*
 * Gets and sets the xgy byte of a P_CmprI object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_xgy
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_CmprI)o).xgy; }
  public final void setBool(Object o, byte xgy) { ((P_CmprI)o).xgy = xgy; }
}
