/*
 * Slot accessor that reads and writes Add2.out as a float, casting obj to Add2.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Add2_out
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((Add2)obj).out; }
  public final void setFloat(Object obj, float val) { ((Add2)obj).out = val; }
}
