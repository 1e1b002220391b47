package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Equip.rnTime 
*/
public final class Acc_Equip_rnTime extends SlotAccessor
{
/*
*Returns Integer valuue of Equip_rnTime
   */
  public final int getInt(Object obj)
  {
    // The run time passes through unchanged. Neither get nor set clamps or validates it.
    return ((Equip)obj).rnTime;
  }
/*
*Sets the Integer valuue of Equip_rnTime
   */
  public final void setInt(Object obj, int val)
  {
    ((Equip)obj).rnTime = val;
  }
}
