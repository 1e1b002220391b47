/*
 * Exposes the int noOfActFlxEquip field of a Stage via getInt and setInt, casting the passed
 * object; setInt writes it unchecked.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_noOfActFlxEquip extends SlotAccessor
{
  public Acc_Stage_noOfActFlxEquip() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).noOfActFlxEquip;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).noOfActFlxEquip = val;
  }
}
