/*
 * Gets and sets the float field in1 of a P_FSwitch, casting the Object argument on each call.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_in1
    extends SlotAccessor
{
  public final float getFloat(Object o)
  {
    return ((P_FSwitch)o).in1;
  }

  public final void setFloat(Object o, float val)
  {
     ((P_FSwitch)o).in1 = val;
  }
}
