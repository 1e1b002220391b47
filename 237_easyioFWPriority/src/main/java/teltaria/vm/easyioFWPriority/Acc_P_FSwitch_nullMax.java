/*
 * Gets and sets the float field nullMax of a P_FSwitch; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_FSwitch_nullMax
    extends SlotAccessor
{
  public final float getFloat(Object o)
  {
    return ((P_FSwitch)o).nullMax;
  }

  public final void setFloat(Object o, float val)
  {
     ((P_FSwitch)o).nullMax = val;
  }
}
