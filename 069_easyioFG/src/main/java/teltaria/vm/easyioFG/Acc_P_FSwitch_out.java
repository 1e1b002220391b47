/*
 * Gets and sets the float out field of a P_FSwitch object through the float accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_out
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((P_FSwitch)o).out; }
  public final void setFloat(Object o, float out) { ((P_FSwitch)o).out = out; }
}
