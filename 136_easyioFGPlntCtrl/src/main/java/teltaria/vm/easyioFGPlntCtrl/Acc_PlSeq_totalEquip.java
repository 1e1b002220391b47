package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for PlSeq.totalEquip 
*/
public final class Acc_PlSeq_totalEquip extends SlotAccessor
{
/*
*Returns Integer valuue of PlSeq_totalEquip
   */
  public final int getInt(Object obj)
  {
    // A plain field read; the setter does not keep this consistent with noOfEquip.
    return ((PlSeq)obj).totalEquip;
  }
/*
*Sets the Integer valuue of PlSeq_totalEquip
   */
  public final void setInt(Object obj, int val)
  {
    ((PlSeq)obj).totalEquip = val;
  }
}
