package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for HourlyRunControl.out 
*/
public final class Acc_HourlyRunControl_out extends SlotAccessor
{
/*
*Returns Bool valuue of HourlyRunControl_out
   */
  public final byte getBool(Object obj)
  {
    // Any byte is returned as stored; callers decide how to treat values other than 0 and 1.
    return ((HourlyRunControl)obj).out;
  }
/*
*Sets the Bool valuue of HourlyRunControl_out
   */
  public final void setBool(Object obj, byte val)
  {
    ((HourlyRunControl)obj).out = val;
  }
}
