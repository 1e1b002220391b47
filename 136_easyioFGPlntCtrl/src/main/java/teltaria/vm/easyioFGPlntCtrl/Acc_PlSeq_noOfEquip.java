package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for PlSeq.noOfEquip 
*/
public final class Acc_PlSeq_noOfEquip extends SlotAccessor
{
/*
*Returns Integer valuue of PlSeq_noOfEquip
   */
  public final int getInt(Object obj)
  {
    // The count is not validated, so zero or negative values can be stored and read back.
    return ((PlSeq)obj).noOfEquip;
  }
/*
*Sets the Integer valuue of PlSeq_noOfEquip
   */
  public final void setInt(Object obj, int val)
  {
    ((PlSeq)obj).noOfEquip = val;
  }
}
