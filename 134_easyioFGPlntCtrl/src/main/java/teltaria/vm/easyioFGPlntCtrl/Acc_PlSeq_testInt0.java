/*
 * Exposes the int testInt0 field of a PlSeq via getInt and setInt, casting the passed object on
 * each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_testInt0 extends SlotAccessor
{
  public Acc_PlSeq_testInt0() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).testInt0;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).testInt0 = val;
  }
}
