/*
 * Gets and sets the byte enable flag of an object cast to FwPoint, as a bool slot.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwPoint_enable extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((FwPoint)o).enable;
  }

  public final void setBool(Object o, byte x)
  {
    ((FwPoint)o).enable = x;
  }
}
