/*
 * Slot accessor that reads and writes AvgN.out as a float, casting obj to AvgN.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_AvgN_out
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AvgN)obj).out; }
  public final void setFloat(Object obj, float val) { ((AvgN)obj).out = val; }
}
