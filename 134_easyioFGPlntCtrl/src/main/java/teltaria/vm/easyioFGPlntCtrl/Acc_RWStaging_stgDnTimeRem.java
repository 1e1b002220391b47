/*
 * Reads and writes the long stgDnTimeRem field of an RWStaging through getLong and setLong,
 * keeping the full 64-bit width.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgDnTimeRem extends SlotAccessor
{
  public Acc_RWStaging_stgDnTimeRem() {}
  
  public final long getLong(Object obj) { 
    return ((RWStaging)obj).stgDnTimeRem;
  }
  public final void setLong(Object obj, long val) { 
    ((RWStaging)obj).stgDnTimeRem = val;
  }
}
