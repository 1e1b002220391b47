package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.totStndbyEquip 
*/
public final class Acc_Stage_totStndbyEquip extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_totStndbyEquip
   */
  public final int getInt(Object obj)
  {
    // The total is not checked against the other Stage totals on get or set.
    return ((Stage)obj).totStndbyEquip;
  }
/*
*Sets the Integer valuue of Stage_totStndbyEquip
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).totStndbyEquip = val;
  }
}
