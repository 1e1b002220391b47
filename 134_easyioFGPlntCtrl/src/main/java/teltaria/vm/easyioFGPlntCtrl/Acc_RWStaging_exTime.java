/*
 * Gets and sets the int exTime field of an RWStaging, casting the passed object; any int value is
 * written unchanged.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_exTime extends SlotAccessor
{
  public Acc_RWStaging_exTime() {}
  
  public final int getInt(Object obj) { 
    return ((RWStaging)obj).exTime;
  }
  public final void setInt(Object obj, int val) { 
    ((RWStaging)obj).exTime = val;
  }
}
