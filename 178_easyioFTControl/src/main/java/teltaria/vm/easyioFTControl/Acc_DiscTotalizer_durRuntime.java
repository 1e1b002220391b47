/*
 * Gets and sets the int field durRuntime of a DiscTotalizer, casting the untyped argument on each
 * call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.durRuntime.
 */
public final class Acc_DiscTotalizer_durRuntime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((DiscTotalizer)obj).durRuntime;
  }

  public final void setInt(Object obj, int v)
  {
    ((DiscTotalizer)obj).durRuntime = v;
  }
}
