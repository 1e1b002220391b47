/*
 * Gets and sets the int field nullOn of a P_And2; any other object throws ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_And2_nullOn
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_And2)o).nullOn;
  }

  public final void setInt(Object o, int val)
  {
     ((P_And2)o).nullOn = val;
  }
}
