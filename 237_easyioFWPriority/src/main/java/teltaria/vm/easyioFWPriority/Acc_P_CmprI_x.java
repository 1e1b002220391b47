/*
 * Reads and writes the int field x of a P_CmprI passed in as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_x
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_CmprI)o).x;
  }

  public final void setInt(Object o, int val)
  {
     ((P_CmprI)o).x = val;
  }
}
