/*
 * Gets and sets the byte field Insel of a BSlect, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BSlect.Insel.
 */
public final class Acc_BSlect_Insel extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BSlect)obj).Insel;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BSlect)obj).Insel = v;
  }
}
