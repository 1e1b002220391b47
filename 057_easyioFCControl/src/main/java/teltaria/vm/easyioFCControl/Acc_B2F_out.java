/*
 * Slot accessor that reads and writes B2F.out as a float, casting obj to B2F.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_B2F_out
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((B2F)obj).out; }
  public final void setFloat(Object obj, float val) { ((B2F)obj).out = val; }
}
