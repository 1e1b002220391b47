/*
 * Gets and sets the s1 byte of a P_FSwitch object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_s1
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_FSwitch)o).s1; }
  public final void setBool(Object o, byte s1) { ((P_FSwitch)o).s1 = s1; }
}
