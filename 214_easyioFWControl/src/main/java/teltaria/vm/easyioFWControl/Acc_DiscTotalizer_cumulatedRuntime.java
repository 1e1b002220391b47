/*
 * Reads and writes the float cumulatedRuntime of a DiscTotalizer, so setFloat overwrites the
 * stored value directly.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_cumulatedRuntime extends SlotAccessor
{
 public final float getFloat(Object x) { return ((DiscTotalizer)x).cumulatedRuntime; }
 public final void setFloat(Object x, float v) { ((DiscTotalizer)x).cumulatedRuntime = v; }  
}
