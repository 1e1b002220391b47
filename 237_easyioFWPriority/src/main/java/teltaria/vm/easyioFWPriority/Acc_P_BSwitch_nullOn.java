/*
 * Gets and sets the int field nullOn of a P_BSwitch; a non-P_BSwitch argument throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_BSwitch_nullOn
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_BSwitch)o).nullOn;
  }

  public final void setInt(Object o, int val)
  {
     ((P_BSwitch)o).nullOn = val;
  }
}
