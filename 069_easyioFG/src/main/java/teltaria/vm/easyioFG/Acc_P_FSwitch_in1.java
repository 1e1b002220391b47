/*
 * Gets and sets the float in1 field of a P_FSwitch object through the float accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_in1
  extends SlotAccessor
{
  public final float getFloat(Object o) { return ((P_FSwitch)o).in1; }
  public final void setFloat(Object o, float in1) { ((P_FSwitch)o).in1 = in1; }
}
