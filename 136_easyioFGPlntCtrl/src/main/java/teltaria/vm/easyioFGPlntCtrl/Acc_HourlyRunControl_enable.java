package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for HourlyRunControl.enable 
*/
public final class Acc_HourlyRunControl_enable extends SlotAccessor
{
/*
*Returns Bool valuue of HourlyRunControl_enable
   */
  public final byte getBool(Object obj)
  {
    // Bool slots are stored as bytes. The raw byte is returned without being normalized to 0 or 1.
    return ((HourlyRunControl)obj).enable;
  }
/*
*Sets the Bool valuue of HourlyRunControl_enable
   */
  public final void setBool(Object obj, byte val)
  {
    ((HourlyRunControl)obj).enable = val;
  }
}
