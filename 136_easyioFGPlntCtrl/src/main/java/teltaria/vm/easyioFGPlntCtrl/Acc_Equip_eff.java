package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set float for Equip.eff 
*/
public final class Acc_Equip_eff extends SlotAccessor
{
/*
*Returns Float valuue of Equip_eff
   */
  public final float getFloat(Object obj)
  {
    // Casts without a check; an object that is not an Equip throws ClassCastException.
    return ((Equip)obj).eff;
  }
/*
*Sets the FLoat valuue of Equip_eff
   */
  public final void setFloat(Object obj, float val)
  {
    ((Equip)obj).eff = val;
  }
}
