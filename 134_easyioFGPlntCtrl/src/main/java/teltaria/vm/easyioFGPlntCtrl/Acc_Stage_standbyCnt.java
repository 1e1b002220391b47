/*
 * Reads and writes the int standbyCnt field of a Stage, casting the passed object; any int value
 * is stored unchanged.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_standbyCnt extends SlotAccessor
{
  public Acc_Stage_standbyCnt() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).standbyCnt;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).standbyCnt = val;
  }
}
