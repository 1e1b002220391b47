package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set integer for Stage.orderType 
*/
public final class Acc_Stage_orderType extends SlotAccessor
{
/*
*Returns Integer valuue of Stage_orderType
   */
  public final int getInt(Object obj)
  {
    // Same unsigned widening as flexType: reads fall in 0..255, and setInt keeps only the low 8
    // bits.
    int val = ((Stage)obj).orderType & 0xFF;
    return val;
  }
/*
*Sets the Integer valuue of Stage_orderType
   */
  public final void setInt(Object obj, int val)
  {
    ((Stage)obj).orderType = (byte)val;
  }
}
