package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.totEquipOn 
*/
public final class Acc_Stage_totEquipOn extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_totEquipOn
   */
  public final int getInt(Object obj)
  {
    // A plain int read with no range check.
    return ((Stage)obj).totEquipOn;
  }
/*
*Sets the Integer valuue of Stage_totEquipOn
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).totEquipOn = val;
  }
}
