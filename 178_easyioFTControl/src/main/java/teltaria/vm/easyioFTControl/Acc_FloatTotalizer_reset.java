/*
 * Gets and sets FloatTotalizer's byte field reset; a write calls no method and only stores the
 * byte.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatTotalizer.reset.
 */
public final class Acc_FloatTotalizer_reset extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((FloatTotalizer)obj).reset;
  }

  public final void setBool(Object obj, byte v)
  {
    ((FloatTotalizer)obj).reset = v;
  }
}
