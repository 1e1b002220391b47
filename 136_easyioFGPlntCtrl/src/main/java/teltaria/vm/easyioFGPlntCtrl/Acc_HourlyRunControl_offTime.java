package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for HourlyRunControl.offTime 
*/
public final class Acc_HourlyRunControl_offTime extends SlotAccessor
{
/*
*Returns Integer valuue of HourlyRunControl_offTime
   */
  public final int getInt(Object obj)
  {
    // A direct int field read. The accessor keeps no state of its own and converts nothing.
    return ((HourlyRunControl)obj).offTime;
  }
/*
*Sets the Integer valuue of HourlyRunControl_offTime
   */
  public final void setInt(Object obj, int val)
  {
    ((HourlyRunControl)obj).offTime = val;
  }
}
