/*
 * Gets and sets DiscTotalizer's float field runtime, passing the value through unchanged after
 * casting the untyped argument.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.runtime.
 */
public final class Acc_DiscTotalizer_runtime extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((DiscTotalizer)obj).runtime;
  }

  public final void setFloat(Object obj, float v)
  {
    ((DiscTotalizer)obj).runtime = v;
  }
}
