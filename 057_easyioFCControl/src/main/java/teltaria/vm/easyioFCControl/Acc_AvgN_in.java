/*
 * Slot accessor that reads and writes AvgN.in as a float, casting obj to AvgN.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_AvgN_in
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AvgN)obj).in; }
  public final void setFloat(Object obj, float val) { ((AvgN)obj).in = val; }
}
