/*
 * Gets and sets the int stgUpDly field of an RWStaging, casting the untyped object; setInt stores
 * any int unchecked.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_stgUpDly extends SlotAccessor
{
  public Acc_RWStaging_stgUpDly() {}
  
  public final int getInt(Object obj) { 
    return ((RWStaging)obj).stgUpDly;
  }
  public final void setInt(Object obj, int val) { 
    ((RWStaging)obj).stgUpDly = val;
  }
}
