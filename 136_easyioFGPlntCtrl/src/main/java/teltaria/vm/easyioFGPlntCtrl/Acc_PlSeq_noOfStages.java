package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for PlSeq.noOfStages 
*/
public final class Acc_PlSeq_noOfStages extends SlotAccessor
{
/*
*Returns Integer valuue of PlSeq_noOfStages
   */
  public final int getInt(Object obj)
  {
    // The count is not validated, so zero or negative values can be stored and read back.
    return ((PlSeq)obj).noOfStages;
  }
/*
*Sets the Integer valuue of PlSeq_noOfStages
   */
  public final void setInt(Object obj, int val)
  {
    ((PlSeq)obj).noOfStages = val;
  }
}
