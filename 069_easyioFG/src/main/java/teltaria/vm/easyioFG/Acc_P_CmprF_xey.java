/*
 * Gets and sets the xey byte of a P_CmprF object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_xey
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_CmprF)o).xey; }
  public final void setBool(Object o, byte xey) { ((P_CmprF)o).xey = xey; }
}
