package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.totActEquip 
*/
public final class Acc_Stage_totActEquip extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_totActEquip
   */
  public final int getInt(Object obj)
  {
    // The total is not checked against the other Stage totals on get or set.
    return ((Stage)obj).totActEquip;
  }
/*
*Sets the Integer valuue of Stage_totActEquip
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).totActEquip = val;
  }
}
