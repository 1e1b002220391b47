/*
 * Gets and sets the byte field Out of a BSlect, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BSlect.Out.
 */
public final class Acc_BSlect_Out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BSlect)obj).Out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BSlect)obj).Out = v;
  }
}
