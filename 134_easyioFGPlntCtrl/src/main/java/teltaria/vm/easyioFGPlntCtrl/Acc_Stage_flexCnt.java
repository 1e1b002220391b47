/*
 * Reads and writes the int flexCnt field of a Stage, casting the passed object; a non-Stage
 * argument throws ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_flexCnt extends SlotAccessor
{
  public Acc_Stage_flexCnt() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).flexCnt;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).flexCnt = val;
  }
}
