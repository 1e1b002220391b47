/*
 * Slot accessor that reads and writes AvgN.dampingFactor as an int, casting obj to AvgN first.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_AvgN_dampingFactor
  extends SlotAccessor
{
  public final int getInt(Object obj) { return ((AvgN)obj).dampingFactor; }
  public final void setInt(Object obj, int val) { ((AvgN)obj).dampingFactor = val; }
}
