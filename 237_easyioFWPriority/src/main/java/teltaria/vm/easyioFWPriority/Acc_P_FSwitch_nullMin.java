/*
 * Gets and sets the float field nullMin of a P_FSwitch; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_nullMin
    extends SlotAccessor
{
  public final float getFloat(Object o)
  {
    return ((P_FSwitch)o).nullMin;
  }

  public final void setFloat(Object o, float val)
  {
     ((P_FSwitch)o).nullMin = val;
  }
}
