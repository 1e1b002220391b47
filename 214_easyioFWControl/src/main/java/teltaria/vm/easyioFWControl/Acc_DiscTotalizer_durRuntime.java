/*
 * Exposes the int durRuntime field of a DiscTotalizer via getInt and setInt, with no validation.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_durRuntime extends SlotAccessor
{
 public final int getInt(Object x) { return ((DiscTotalizer)x).durRuntime; }
 public final void setInt(Object x, int v) { ((DiscTotalizer)x).durRuntime = v; }  
}
