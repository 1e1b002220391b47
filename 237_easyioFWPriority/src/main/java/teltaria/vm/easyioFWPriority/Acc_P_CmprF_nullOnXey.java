/*
 * Gets and sets the int field nullOnXey of a P_CmprF; other argument types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_nullOnXey
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_CmprF)o).nullOnXey;
  }

  public final void setInt(Object o, int val)
  {
     ((P_CmprF)o).nullOnXey = val;
  }
}
