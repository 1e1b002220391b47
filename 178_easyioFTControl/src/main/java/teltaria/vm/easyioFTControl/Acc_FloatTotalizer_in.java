/*
 * Gets and sets the float field in of a FloatTotalizer, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatTotalizer.in.
 */
public final class Acc_FloatTotalizer_in extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatTotalizer)obj).in;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatTotalizer)obj).in = v;
  }
}
