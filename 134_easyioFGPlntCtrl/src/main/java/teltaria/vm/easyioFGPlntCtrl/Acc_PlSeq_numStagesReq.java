/*
 * Reads and writes the int numStagesReq field of a PlSeq, casting the passed object; setInt
 * applies no bounds checking.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_numStagesReq extends SlotAccessor
{
  public Acc_PlSeq_numStagesReq() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).numStagesReq;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).numStagesReq = val;
  }
}
