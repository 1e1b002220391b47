/*
 * Gets and sets the int stages field of an RWStaging, casting the passed object; values pass
 * through without range checks.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stages extends SlotAccessor
{
  public Acc_RWStaging_stages() {}
  
  public final int getInt(Object obj) { 
    return ((RWStaging)obj).stages;
  }
  public final void setInt(Object obj, int val) { 
    ((RWStaging)obj).stages = val;
  }
}
