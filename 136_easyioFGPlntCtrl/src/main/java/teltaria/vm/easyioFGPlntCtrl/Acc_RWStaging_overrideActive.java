package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for RWStaging.overrideActive 
*/
public final class Acc_RWStaging_overrideActive extends SlotAccessor
{
/*
*Returns Bool valuue of RWStaging_overrideActive
   */
  public final byte getBool(Object obj)
  {
    // Returns the raw byte. Setting it here does not call overrideStagePermanent or
    // clearOverrideStagePermanent.
    return ((RWStaging)obj).overrideActive;
  }
/*
*Sets the Bool valuue of RWStaging_overrideActive
   */
  public final void setBool(Object obj, byte val)
  {
    ((RWStaging)obj).overrideActive = val;
  }
}
