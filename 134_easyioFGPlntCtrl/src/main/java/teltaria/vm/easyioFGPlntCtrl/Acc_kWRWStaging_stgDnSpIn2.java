/*
 * Reads and writes the float stgDnSpIn2 of a kWRWStaging object, cast from the generic Object
 * argument.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgDnSpIn2 extends SlotAccessor
{ 
  public final float getFloat(Object obj) { return ((kWRWStaging)obj).stgDnSpIn2; }
  public final void setFloat(Object obj, float val) { ((kWRWStaging)obj).stgDnSpIn2 = val; }
}
