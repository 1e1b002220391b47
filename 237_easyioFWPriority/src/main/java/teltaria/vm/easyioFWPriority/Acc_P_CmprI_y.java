/*
 * Reads and writes the int field y of a P_CmprI passed in as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_y
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_CmprI)o).y;
  }

  public final void setInt(Object o, int val)
  {
     ((P_CmprI)o).y = val;
  }
}
