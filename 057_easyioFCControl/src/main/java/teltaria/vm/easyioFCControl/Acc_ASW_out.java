/*
 * Slot accessor that reads and writes ASW.out as a float, casting obj to ASW.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ASW_out
  extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((ASW)obj).out; }
  public final void setFloat(Object obj, float val) { ((ASW)obj).out = val; }
}
