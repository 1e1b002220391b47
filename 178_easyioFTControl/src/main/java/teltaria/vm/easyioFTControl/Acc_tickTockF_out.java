/*
 * Gets and sets the byte field out of a tickTockF; a null argument throws NullPointerException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for tickTockF.out.
 */
public final class Acc_tickTockF_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((tickTockF)obj).out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((tickTockF)obj).out = v;
  }
}
