/*
 * Gets and sets FloatTotalizer's float field totalOut directly, so a write replaces the stored
 * total outright.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatTotalizer.totalOut.
 */
public final class Acc_FloatTotalizer_totalOut extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatTotalizer)obj).totalOut;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatTotalizer)obj).totalOut = v;
  }
}
