/*
 * Gets and sets the int field nullOnXgy of a P_CmprI; other argument types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_nullOnXgy
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_CmprI)o).nullOnXgy;
  }

  public final void setInt(Object o, int val)
  {
     ((P_CmprI)o).nullOnXgy = val;
  }
}
