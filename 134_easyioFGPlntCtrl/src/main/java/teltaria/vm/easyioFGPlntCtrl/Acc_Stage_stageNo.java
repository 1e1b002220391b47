/*
 * Exposes the int stageNo field of a Stage through getInt and setInt, casting the untyped object
 * on each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_stageNo extends SlotAccessor
{
  public Acc_Stage_stageNo() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).stageNo;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).stageNo = val;
  }
}
