/*
 * Gets and sets the byte field InB of a BSlect, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BSlect.InB.
 */
public final class Acc_BSlect_InB extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BSlect)obj).InB;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BSlect)obj).InB = v;
  }
}
