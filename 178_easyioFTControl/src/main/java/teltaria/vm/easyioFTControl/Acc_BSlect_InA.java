/*
 * Gets and sets the byte field InA of a BSlect, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BSlect.InA.
 */
public final class Acc_BSlect_InA extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BSlect)obj).InA;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BSlect)obj).InA = v;
  }
}
