/*
 * Exposes the long stgDnTimeRemSIn1 of a kWRWStaging object through SlotAccessor's getLong and
 * setLong.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgDnTimeRemSIn1 extends SlotAccessor
{ 
  public final long getLong(Object obj) { return ((kWRWStaging)obj).stgDnTimeRemSIn1; }
  public final void setLong(Object obj, long val) { ((kWRWStaging)obj).stgDnTimeRemSIn1 = val; }
}
