package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for PlSeq.nextEquipOff 
*/
public final class Acc_PlSeq_nextEquipOff extends SlotAccessor
{
/*
*Returns Integer valuue of PlSeq_nextEquipOff
   */
  public final int getInt(Object obj)
  {
    // The index comes back unchanged; it is not checked against noOfEquip or totalEquip here.
    return ((PlSeq)obj).nextEquipOff;
  }
/*
*Sets the Integer valuue of PlSeq_nextEquipOff
   */
  public final void setInt(Object obj, int val)
  {
    ((PlSeq)obj).nextEquipOff = val;
  }
}
