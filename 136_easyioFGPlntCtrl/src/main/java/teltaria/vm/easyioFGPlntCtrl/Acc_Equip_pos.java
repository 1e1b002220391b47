package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Equip.pos 
*/
public final class Acc_Equip_pos extends SlotAccessor
{
/*
*Returns Integer valuue of Equip_pos
   */
  public final int getInt(Object obj)
  {
    // Reads -1 until a position is set, since Equip._iInit defaults pos to -1.
    return ((Equip)obj).pos;
  }
/*
*Sets the Integer valuue of Equip_pos
   */
  public final void setInt(Object obj, int val)
  {
    ((Equip)obj).pos = val;
  }
}
