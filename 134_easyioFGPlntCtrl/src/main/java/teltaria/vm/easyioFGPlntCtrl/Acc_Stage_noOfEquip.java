/*
 * Reads and writes the int noOfEquip field of a Stage, casting the untyped object argument before
 * every field access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_noOfEquip extends SlotAccessor
{
  public Acc_Stage_noOfEquip() {}
  
  public final int getInt(Object obj) { 
    return ((Stage)obj).noOfEquip;
  }
  public final void setInt(Object obj, int val) { 
    ((Stage)obj).noOfEquip = val;
  }
}
