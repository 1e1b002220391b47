/*
 * Exposes the int exTime field of an Equip through getInt and setInt, casting the untyped object
 * each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Equip_exTime extends SlotAccessor
{
  public Acc_Equip_exTime() {}
  
  public final int getInt(Object obj) { 
    return ((Equip)obj).exTime;
  }
  public final void setInt(Object obj, int val) { 
    ((Equip)obj).exTime = val;
  }
}
