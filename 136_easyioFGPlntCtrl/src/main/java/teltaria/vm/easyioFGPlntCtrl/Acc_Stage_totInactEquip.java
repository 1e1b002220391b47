package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.totInactEquip 
*/
public final class Acc_Stage_totInactEquip extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_totInactEquip
   */
  public final int getInt(Object obj)
  {
    // The total is not checked against the other Stage totals on get or set.
    return ((Stage)obj).totInactEquip;
  }
/*
*Sets the Integer valuue of Stage_totInactEquip
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).totInactEquip = val;
  }
}
