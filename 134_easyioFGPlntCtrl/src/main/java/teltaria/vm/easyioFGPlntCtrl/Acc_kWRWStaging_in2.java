/*
 * Reads and writes the float in2 of a kWRWStaging object, cast from the generic Object argument.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_in2 extends SlotAccessor
{ 
  public final float getFloat(Object obj) { return ((kWRWStaging)obj).in2; }
  public final void setFloat(Object obj, float val) { ((kWRWStaging)obj).in2 = val; }
}
