/*
 * Gets and sets the s1 byte of a P_BSwitch object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_BSwitch_s1
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_BSwitch)o).s1; }
  public final void setBool(Object o, byte s1) { ((P_BSwitch)o).s1 = s1; }
}
