/*
 * Gets and sets the byte field in2 of a P_BSwitch, casting the Object argument on each call.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_P_BSwitch_in2
    extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((P_BSwitch)o).in2;
  }

  public final void setBool(Object o, byte val)
  {
     ((P_BSwitch)o).in2 = val;
  }
}
