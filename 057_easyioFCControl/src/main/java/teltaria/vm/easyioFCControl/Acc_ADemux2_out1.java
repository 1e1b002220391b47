/*
 * Slot accessor that reads and writes ADemux2.out1 as a float on the cast obj.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ADemux2_out1
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((ADemux2)obj).out1; }
  public final void setFloat(Object obj, float val) { ((ADemux2)obj).out1 = val; }
}
