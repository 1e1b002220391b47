/*
 * Reads and writes the int exTime field of a kWRWStaging; a non-kWRWStaging argument makes the
 * cast throw ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_exTime extends SlotAccessor
{
  public Acc_kWRWStaging_exTime() {}
  
  public final int getInt(Object obj) { 
    return ((kWRWStaging)obj).exTime;
  }
  public final void setInt(Object obj, int val) { 
    ((kWRWStaging)obj).exTime = val;
  }
}
