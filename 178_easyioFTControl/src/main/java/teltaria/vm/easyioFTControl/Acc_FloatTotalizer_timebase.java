/*
 * Gets and sets the int field timebase of a FloatTotalizer, storing any int, including zero or
 * negatives.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatTotalizer.timebase.
 */
public final class Acc_FloatTotalizer_timebase extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((FloatTotalizer)obj).timebase;
  }

  public final void setInt(Object obj, int v)
  {
    ((FloatTotalizer)obj).timebase = v;
  }
}
