/*
 * Gets and sets the int testInt1 field of a PlSeq; passing another type throws ClassCastException
 * at the cast.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_testInt1 extends SlotAccessor
{
  public Acc_PlSeq_testInt1() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).testInt1;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).testInt1 = val;
  }
}
