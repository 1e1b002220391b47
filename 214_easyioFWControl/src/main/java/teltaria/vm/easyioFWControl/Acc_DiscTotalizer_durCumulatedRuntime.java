/*
 * Exposes the int durCumulatedRuntime field of a DiscTotalizer via getInt and setInt, casting the
 * argument to DiscTotalizer.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_durCumulatedRuntime extends SlotAccessor
{
 public final int getInt(Object x) { return ((DiscTotalizer)x).durCumulatedRuntime; }
 public final void setInt(Object x, int v) { ((DiscTotalizer)x).durCumulatedRuntime = v; }  
}
