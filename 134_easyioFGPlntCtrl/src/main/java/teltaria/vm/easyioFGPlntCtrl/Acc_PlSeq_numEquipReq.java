/*
 * Exposes the int numEquipReq field of a PlSeq via getInt and setInt, casting the untyped object
 * before field access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_numEquipReq extends SlotAccessor
{
  public Acc_PlSeq_numEquipReq() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).numEquipReq;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).numEquipReq = val;
  }
}
