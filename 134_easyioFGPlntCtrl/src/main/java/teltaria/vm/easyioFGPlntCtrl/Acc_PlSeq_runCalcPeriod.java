/*
 * Gets and sets the int runCalcPeriod field of a PlSeq, casting the untyped object; any int value
 * is stored unchanged.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_runCalcPeriod extends SlotAccessor
{
  public Acc_PlSeq_runCalcPeriod() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).runCalcPeriod;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).runCalcPeriod = val;
  }
}
