/*
 * Exposes the int exTime field of a PlSeq through getInt and setInt, casting the passed object
 * each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_exTime extends SlotAccessor
{
  public Acc_PlSeq_exTime() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).exTime;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).exTime = val;
  }
}
