/*
 * Gets and sets the int index field of an object cast to FwDevice, unchanged.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwDevice_index extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((FwDevice)o).index;
  }

  public final void setInt(Object o, int x)
  {
    ((FwDevice)o).index = x;
  }
}
