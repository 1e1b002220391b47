/*
 * Gets and sets the byte field s1 of a P_ISwitch, casting the Object argument on each call.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_ISwitch_s1
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_ISwitch)o).s1;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_ISwitch)o).s1 = val;
  }
}
