/*
 * Gets and sets the byte enable flag of an object cast to FwNetwork, exposed as a bool slot.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwNetwork_enable extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((FwNetwork)o).enable;
  }

  public final void setBool(Object o, byte x)
  {
    ((FwNetwork)o).enable = x;
  }
}
