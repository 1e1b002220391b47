/*
 * Slot accessor that reads and writes Avg10.out as a float, casting obj to Avg10.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Avg10_out
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Avg10)obj).out; }
  public final void setFloat(Object obj, float val) { ((Avg10)obj).out = val; }
}
