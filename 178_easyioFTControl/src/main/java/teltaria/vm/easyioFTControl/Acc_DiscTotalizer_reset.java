/*
 * Gets and sets the byte field reset of a DiscTotalizer; a write only stores the byte and calls no
 * method on the object.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.reset.
 */
public final class Acc_DiscTotalizer_reset extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((DiscTotalizer)obj).reset;
  }

  public final void setBool(Object obj, byte v)
  {
    ((DiscTotalizer)obj).reset = v;
  }
}
