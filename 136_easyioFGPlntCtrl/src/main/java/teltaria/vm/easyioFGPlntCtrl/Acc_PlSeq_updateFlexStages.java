package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for PlSeq.updateFlexStages 
*/
public final class Acc_PlSeq_updateFlexStages extends SlotAccessor
{
/*
*Returns Bool valuue of PlSeq_updateFlexStages
   */
  public final byte getBool(Object obj)
  {
    // A flag held as a byte. Reading it has no side effect and does not clear it.
    return ((PlSeq)obj).updateFlexStages;
  }
/*
*Sets the Bool valuue of PlSeq_updateFlexStages
   */
  public final void setBool(Object obj, byte val)
  {
    ((PlSeq)obj).updateFlexStages = val;
  }
}
