/*
 * Gets and sets the int field out of a P_ISwitch, casting the Object argument on each call.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_out
    extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((P_ISwitch)o).out;
  }

  public final void setInt(Object o, int val)
  {
     ((P_ISwitch)o).out = val;
  }
}
