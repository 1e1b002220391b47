/*
 * Gets and sets the int fltExecTime field of a PlSeq, casting the untyped object; values pass
 * through without range checks.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_fltExecTime extends SlotAccessor
{
  public Acc_PlSeq_fltExecTime() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).fltExecTime;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).fltExecTime = val;
  }
}
