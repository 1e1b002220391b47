/*
 * Gets and sets the int index field of an object cast to FwPoint, unchanged.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwPoint_index extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((FwPoint)o).index;
  }

  public final void setInt(Object o, int x)
  {
    ((FwPoint)o).index = x;
  }
}
