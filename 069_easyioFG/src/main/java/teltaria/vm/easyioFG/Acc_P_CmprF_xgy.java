/*
 * Gets and sets the xgy byte of a P_CmprF object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_xgy
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_CmprF)o).xgy; }
  public final void setBool(Object o, byte xgy) { ((P_CmprF)o).xgy = xgy; }
}
