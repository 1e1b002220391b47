/*
 * Gets and sets DiscTotalizer's int field durCumulatedRuntime directly; a non-DiscTotalizer
 * argument throws ClassCastException at the cast.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.durCumulatedRuntime.
 */
public final class Acc_DiscTotalizer_durCumulatedRuntime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((DiscTotalizer)obj).durCumulatedRuntime;
  }

  public final void setInt(Object obj, int v)
  {
    ((DiscTotalizer)obj).durCumulatedRuntime = v;
  }
}
