/*
 * Slot accessor that reads and writes B2F.count as a float, casting obj to B2F.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_B2F_count
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((B2F)obj).count; }
  public final void setFloat(Object obj, float val) { ((B2F)obj).count = val; }
}
