/*
 * Slot accessor that reads and writes Avg10.in as a float, casting obj to Avg10.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Avg10_in
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Avg10)obj).in; }
  public final void setFloat(Object obj, float val) { ((Avg10)obj).in = val; }
}
