/*
 * Gets and sets the long stgUpTimeRemS field of an RWStaging; passing another type throws
 * ClassCastException at the cast.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgUpTimeRemS extends SlotAccessor
{
  public Acc_RWStaging_stgUpTimeRemS() {}
  
  public final long getLong(Object obj) { 
    return ((RWStaging)obj).stgUpTimeRemS;
  }
  public final void setLong(Object obj, long val) { 
    ((RWStaging)obj).stgUpTimeRemS = val;
  }
}
