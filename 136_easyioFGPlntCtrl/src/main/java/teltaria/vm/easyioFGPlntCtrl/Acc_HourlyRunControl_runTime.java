package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for HourlyRunControl.runTime 
*/
public final class Acc_HourlyRunControl_runTime extends SlotAccessor
{
/*
*Returns Integer valuue of HourlyRunControl_runTime
   */
  public final int getInt(Object obj)
  {
    // Same pattern as offTime: a plain int read, and the setter writes any int.
    return ((HourlyRunControl)obj).runTime;
  }
/*
*Sets the Integer valuue of HourlyRunControl_runTime
   */
  public final void setInt(Object obj, int val)
  {
    ((HourlyRunControl)obj).runTime = val;
  }
}
