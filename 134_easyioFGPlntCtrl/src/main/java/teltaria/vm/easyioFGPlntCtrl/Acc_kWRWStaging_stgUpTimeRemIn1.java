/*
 * Exposes the long stgUpTimeRemIn1 of a kWRWStaging object through SlotAccessor's getLong and
 * setLong.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgUpTimeRemIn1 extends SlotAccessor
{ 
  public final long getLong(Object obj) { return ((kWRWStaging)obj).stgUpTimeRemIn1; }
  public final void setLong(Object obj, long val) { ((kWRWStaging)obj).stgUpTimeRemIn1 = val; }
}
