package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for Stage.rotate 
*/
public final class Acc_Stage_rotate extends SlotAccessor
{
/*
*Returns Bool valuue of Stage_rotate
   */
  public final byte getBool(Object obj)
  {
    // The stored byte is returned as it is, and setBool writes any byte value.
    return ((Stage)obj).rotate;
  }
/*
*Sets the Bool valuue of Stage_rotate
   */
  public final void setBool(Object obj, byte val)
  {
    ((Stage)obj).rotate = val;
  }
}
