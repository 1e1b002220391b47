package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.totFlexEquip 
*/
public final class Acc_Stage_totFlexEquip extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_totFlexEquip
   */
  public final int getInt(Object obj)
  {
    // The total is not checked against the other Stage totals on get or set.
    return ((Stage)obj).totFlexEquip;
  }
/*
*Sets the Integer valuue of Stage_totFlexEquip
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).totFlexEquip = val;
  }
}
