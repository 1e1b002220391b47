/*
 * Reads and writes the int stagesReq field of a PlSeq, casting the untyped object argument before
 * each access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_stagesReq extends SlotAccessor
{
  public Acc_PlSeq_stagesReq() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).stagesReq;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).stagesReq = val;
  }
}
