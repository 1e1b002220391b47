/*
 * Reads and writes the int totalStages field of a PlSeq, casting the untyped object; setInt stores
 * values without validation.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_totalStages extends SlotAccessor
{
  public Acc_PlSeq_totalStages() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).totalStages;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).totalStages = val;
  }
}
