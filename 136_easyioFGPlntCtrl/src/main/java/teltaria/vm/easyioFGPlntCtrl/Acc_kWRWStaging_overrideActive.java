package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for kWRWStaging.overrideActive 
*/
public final class Acc_kWRWStaging_overrideActive extends SlotAccessor
{
/*
*Returns Bool valuue of kWRWStaging_overrideActive
   */
  public final byte getBool(Object obj)
  {
    // Returns the raw byte. Setting it here does not call overrideStagePermanent or
    // clearOverrideStagePermanent.
    return ((kWRWStaging)obj).overrideActive;
  }
/*
*Sets the Bool valuue of kWRWStaging_overrideActive
   */
  public final void setBool(Object obj, byte val)
  {
    ((kWRWStaging)obj).overrideActive = val;
  }
}
