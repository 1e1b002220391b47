/*
 * Gets and sets the xey byte of a P_CmprI object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_xey
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_CmprI)o).xey; }
  public final void setBool(Object o, byte xey) { ((P_CmprI)o).xey = xey; }
}
