/*
 * Reads and writes the int numEquipOn field of a PlSeq, casting the passed object; setInt stores
 * any int unchecked.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_numEquipOn extends SlotAccessor
{
  public Acc_PlSeq_numEquipOn() {}
  
  public final int getInt(Object obj) { 
    return ((PlSeq)obj).numEquipOn;
  }
  public final void setInt(Object obj, int val) { 
    ((PlSeq)obj).numEquipOn = val;
  }
}
