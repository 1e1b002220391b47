package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for HourlyRunControl.minsOffLstHr 
*/
public final class Acc_HourlyRunControl_minsOffLstHr extends SlotAccessor
{
/*
*Returns Integer valuue of HourlyRunControl_minsOffLstHr
   */
  public final int getInt(Object obj)
  {
    // The object must be a HourlyRunControl; any other type throws ClassCastException at the cast.
    return ((HourlyRunControl)obj).minsOffLstHr;
  }
/*
*Sets the Integer valuue of HourlyRunControl_minsOffLstHr
   */
  public final void setInt(Object obj, int val)
  {
    ((HourlyRunControl)obj).minsOffLstHr = val;
  }
}
