/*
 * Gets and sets the int field nullMax of a P_ISwitch; a null argument throws NullPointerException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_nullMax
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_ISwitch)o).nullMax;
  }

  public final void setInt(Object o, int val)
  {
     ((P_ISwitch)o).nullMax = val;
  }
}
