/*
 * Gets and sets the int activeCnt field of a Stage, casting the untyped object argument before
 * each field access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_activeCnt extends SlotAccessor
{
  public Acc_Stage_activeCnt() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).activeCnt;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).activeCnt = val;
  }
}
