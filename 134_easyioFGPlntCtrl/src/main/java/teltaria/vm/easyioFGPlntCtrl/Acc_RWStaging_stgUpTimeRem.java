/*
 * Exposes the long stgUpTimeRem field of an RWStaging through getLong and setLong, so the value is
 * never narrowed to int.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgUpTimeRem extends SlotAccessor
{
  public Acc_RWStaging_stgUpTimeRem() {}
  
  public final long getLong(Object obj) { 
    return ((RWStaging)obj).stgUpTimeRem;
  }
  public final void setLong(Object obj, long val) { 
    ((RWStaging)obj).stgUpTimeRem = val;
  }
}
