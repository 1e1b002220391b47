package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for PlSeq.nextEquipOn 
*/
public final class Acc_PlSeq_nextEquipOn extends SlotAccessor
{
/*
*Returns Integer valuue of PlSeq_nextEquipOn
   */
  public final int getInt(Object obj)
  {
    // The index comes back unchanged; it is not checked against noOfEquip or totalEquip here.
    return ((PlSeq)obj).nextEquipOn;
  }
/*
*Sets the Integer valuue of PlSeq_nextEquipOn
   */
  public final void setInt(Object obj, int val)
  {
    ((PlSeq)obj).nextEquipOn = val;
  }
}
