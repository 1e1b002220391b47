/*
 * Gets and sets the byte enable flag of an object cast to FwDevice, exposed as a bool slot.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwDevice_enable extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((FwDevice)o).enable;
  }

  public final void setBool(Object o, byte x)
  {
    ((FwDevice)o).enable = x;
  }
}
