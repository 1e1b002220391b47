/*
 * Gets and sets the int equipNo field of an Equip; a non-Equip argument makes the cast throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Equip_equipNo extends SlotAccessor
{
  public Acc_Equip_equipNo() {}
  
  public final int getInt(Object obj) { 
    return ((Equip)obj).equipNo;
  }
  public final void setInt(Object obj, int val) { 
    ((Equip)obj).equipNo = val;
  }
}
