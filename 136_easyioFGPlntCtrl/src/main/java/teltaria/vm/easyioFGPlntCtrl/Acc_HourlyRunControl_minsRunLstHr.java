package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for HourlyRunControl.minsRunLstHr 
*/
public final class Acc_HourlyRunControl_minsRunLstHr extends SlotAccessor
{
/*
*Returns Integer valuue of HourlyRunControl_minsRunLstHr
   */
  public final int getInt(Object obj)
  {
    // No range check on minutes, so negative or oversized values pass through in both directions.
    return ((HourlyRunControl)obj).minsRunLstHr;
  }
/*
*Sets the Integer valuue of HourlyRunControl_minsRunLstHr
   */
  public final void setInt(Object obj, int val)
  {
    ((HourlyRunControl)obj).minsRunLstHr = val;
  }
}
