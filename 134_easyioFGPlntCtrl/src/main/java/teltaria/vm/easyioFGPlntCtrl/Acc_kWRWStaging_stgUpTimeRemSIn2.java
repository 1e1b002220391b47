/*
 * Exposes the long stgUpTimeRemSIn2 of a kWRWStaging object through SlotAccessor's getLong and
 * setLong.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgUpTimeRemSIn2 extends SlotAccessor
{ 
  public final long getLong(Object obj) { return ((kWRWStaging)obj).stgUpTimeRemSIn2; }
  public final void setLong(Object obj, long val) { ((kWRWStaging)obj).stgUpTimeRemSIn2 = val; }
}
