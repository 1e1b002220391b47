/*
 * Gets and sets the float stgDnSp field of an RWStaging; a non-RWStaging argument makes the cast
 * throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgDnSp extends SlotAccessor
{
  public Acc_RWStaging_stgDnSp() {}
  
  public final float getFloat(Object obj) { 
    return ((RWStaging)obj).stgDnSp;
  }
  public final void setFloat(Object obj, float val) { 
    ((RWStaging)obj).stgDnSp = val;
  }
}
