package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for Stage.debug 
*/
public final class Acc_Stage_debug extends SlotAccessor
{
/*
*Returns Bool valuue of Stage_debug
   */
  public final byte getBool(Object obj)
  {
    // The stored byte is returned as it is, and setBool writes any byte value.
    return ((Stage)obj).debug;
  }
/*
*Sets the Bool valuue of Stage_debug
   */
  public final void setBool(Object obj, byte val)
  {
    ((Stage)obj).debug = val;
  }
}
