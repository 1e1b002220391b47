/*
 * Gets and sets the int numStagesOn field of a PlSeq; a non-PlSeq argument makes the cast throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_numStagesOn extends SlotAccessor
{
  public Acc_PlSeq_numStagesOn() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).numStagesOn;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).numStagesOn = val;
  }
}
