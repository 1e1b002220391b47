/*
 * Exposes the long stgDnTimeRemIn2 of a kWRWStaging object through SlotAccessor's getLong and
 * setLong.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgDnTimeRemIn2 extends SlotAccessor
{ 
  public final long getLong(Object obj) { return ((kWRWStaging)obj).stgDnTimeRemIn2; }
  public final void setLong(Object obj, long val) { ((kWRWStaging)obj).stgDnTimeRemIn2 = val; }
}
