package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for Stage.rotRnTime 
*/
public final class Acc_Stage_rotRnTime extends SlotAccessor
{
/*
*Returns Bool valuue of Stage_rotRnTime
   */
  public final byte getBool(Object obj)
  {
    // The stored byte is returned as it is, and setBool writes any byte value.
    return ((Stage)obj).rotRnTime;
  }
/*
*Sets the Bool valuue of Stage_rotRnTime
   */
  public final void setBool(Object obj, byte val)
  {
    ((Stage)obj).rotRnTime = val;
  }
}
