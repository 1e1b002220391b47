/*
 * Gets and sets tickTockF's byte field in, casting the untyped argument to tickTockF each time.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for tickTockF.in.
 */
public final class Acc_tickTockF_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((tickTockF)obj).in;
  }

  public final void setBool(Object obj, byte v)
  {
    ((tickTockF)obj).in = v;
  }
}
