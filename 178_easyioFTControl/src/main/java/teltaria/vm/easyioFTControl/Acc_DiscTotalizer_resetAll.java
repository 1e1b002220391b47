/*
 * Calls resetAll on the DiscTotalizer passed in; a null argument throws NullPointerException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for DiscTotalizer.resetAll.
 */
public final class Acc_DiscTotalizer_resetAll extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((DiscTotalizer)obj).resetAll();
  }
}
