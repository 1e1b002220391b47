package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for PlSeq.debug 
*/
public final class Acc_PlSeq_debug extends SlotAccessor
{
/*
*Returns Bool valuue of PlSeq_debug
   */
  public final byte getBool(Object obj)
  {
    // The stored byte is returned as it is, and setBool writes any byte value.
    return ((PlSeq)obj).debug;
  }
/*
*Sets the Bool valuue of PlSeq_debug
   */
  public final void setBool(Object obj, byte val)
  {
    ((PlSeq)obj).debug = val;
  }
}
