/*
 * Gets and sets the int index field of an object cast to FwNetwork, unchanged.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwNetwork_index extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((FwNetwork)o).index;
  }

  public final void setInt(Object o, int x)
  {
    ((FwNetwork)o).index = x;
  }
}
