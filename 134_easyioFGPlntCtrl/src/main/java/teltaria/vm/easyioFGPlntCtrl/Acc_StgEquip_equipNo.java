/*
 * Gets and sets the int equipNo field of a StgEquip, which is a separate type from Equip, so the
 * two accessors are not interchangeable.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_StgEquip_equipNo extends SlotAccessor
{
  public Acc_StgEquip_equipNo() {}
  
  public final int getInt(Object obj) { 
    return ((StgEquip)obj).equipNo;
  }
  public final void setInt(Object obj, int val) { 
    ((StgEquip)obj).equipNo = val;
  }
}
