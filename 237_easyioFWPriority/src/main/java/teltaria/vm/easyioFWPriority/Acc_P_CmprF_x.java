/*
 * Reads and writes the float field x of a P_CmprF passed in as Object.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_x
    extends SlotAccessor
{
  public final float getFloat(Object o)
  {
    return ((P_CmprF)o).x;
  }

  public final void setFloat(Object o, float val)
  {
     ((P_CmprF)o).x = val;
  }
}
