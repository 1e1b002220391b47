/*
 * Exposes the int timebase field of a FloatTotalizer through getInt and setInt without range
 * checks.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatTotalizer_timebase extends SlotAccessor
{
 public final int getInt(Object x) { return ((FloatTotalizer)x).timebase; }
 public final void setInt(Object x, int v) { ((FloatTotalizer)x).timebase = v; }  
}
