/*
 * Gets and sets the float field cumulatedRuntime of a DiscTotalizer, passing values straight
 * through with no conversion or check.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.cumulatedRuntime.
 */
public final class Acc_DiscTotalizer_cumulatedRuntime extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((DiscTotalizer)obj).cumulatedRuntime;
  }

  public final void setFloat(Object obj, float v)
  {
    ((DiscTotalizer)obj).cumulatedRuntime = v;
  }
}
