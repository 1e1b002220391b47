/*
 * Exposes the int exTime field of a Stage via getInt and setInt; setInt stores values with no
 * range checking.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_exTime extends SlotAccessor
{
  public Acc_Stage_exTime() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).exTime;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).exTime = val;
  }
}
