/*
 * Gets and sets the int inactiveCnt field of a Stage through getInt and setInt, casting the
 * untyped object each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_inactiveCnt extends SlotAccessor
{
  public Acc_Stage_inactiveCnt() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).inactiveCnt;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).inactiveCnt = val;
  }
}
