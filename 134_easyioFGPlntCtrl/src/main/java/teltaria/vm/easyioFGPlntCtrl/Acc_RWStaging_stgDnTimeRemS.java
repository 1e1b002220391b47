/*
 * Exposes the long stgDnTimeRemS field of an RWStaging via getLong and setLong, casting the passed
 * object each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgDnTimeRemS extends SlotAccessor
{
  public Acc_RWStaging_stgDnTimeRemS() {}
  
  public final long getLong(Object obj) { 
    return ((RWStaging)obj).stgDnTimeRemS;
  }
  public final void setLong(Object obj, long val) { 
    ((RWStaging)obj).stgDnTimeRemS = val;
  }
}
