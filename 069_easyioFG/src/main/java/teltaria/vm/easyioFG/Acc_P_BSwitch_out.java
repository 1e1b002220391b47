/*
 * Gets and sets the out byte of a P_BSwitch object as a bool slot.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_BSwitch_out
  extends SlotAccessor
{
  public final byte getBool(Object o) { return ((P_BSwitch)o).out; }
  public final void setBool(Object o, byte out) { ((P_BSwitch)o).out = out; }
}
