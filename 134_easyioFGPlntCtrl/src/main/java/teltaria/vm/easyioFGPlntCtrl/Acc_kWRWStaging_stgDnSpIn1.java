/*
 * Reads and writes the float stgDnSpIn1 of a kWRWStaging object, cast from the generic Object
 * argument.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgDnSpIn1 extends SlotAccessor
{ 
  public final float getFloat(Object obj) { return ((kWRWStaging)obj).stgDnSpIn1; }
  public final void setFloat(Object obj, float val) { ((kWRWStaging)obj).stgDnSpIn1 = val; }
}
