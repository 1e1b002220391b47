package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for PlSeq.updateStageConfig 
*/
public final class Acc_PlSeq_updateStageConfig extends SlotAccessor
{
/*
*Returns Bool valuue of PlSeq_updateStageConfig
   */
  public final byte getBool(Object obj)
  {
    // A flag held as a byte. Reading it has no side effect and does not clear it.
    return ((PlSeq)obj).updateStageConfig;
  }
/*
*Sets the Bool valuue of PlSeq_updateStageConfig
   */
  public final void setBool(Object obj, byte val)
  {
    ((PlSeq)obj).updateStageConfig = val;
  }
}
