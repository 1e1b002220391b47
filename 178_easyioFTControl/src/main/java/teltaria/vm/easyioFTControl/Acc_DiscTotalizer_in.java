/*
 * Gets and sets DiscTotalizer's byte field in, casting the untyped argument to DiscTotalizer each
 * time.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.in.
 */
public final class Acc_DiscTotalizer_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((DiscTotalizer)obj).in;
  }

  public final void setBool(Object obj, byte v)
  {
    ((DiscTotalizer)obj).in = v;
  }
}
