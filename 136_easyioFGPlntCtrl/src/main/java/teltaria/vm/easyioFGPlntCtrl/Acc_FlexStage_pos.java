package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for FlexStage.pos 
*/
public final class Acc_FlexStage_pos extends SlotAccessor
{
/*
*Returns Integer valuue of FlexStage_pos
   */
  public final int getInt(Object obj)
  {
    // Reads -1 until a position is assigned, matching the default in FlexStage._iInit.
    return ((FlexStage)obj).pos;
  }
/*
*Sets the Integer valuue of FlexStage_pos
   */
  public final void setInt(Object obj, int val)
  {
    ((FlexStage)obj).pos = val;
  }
}
