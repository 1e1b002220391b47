package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *Get/Set bool for PlSeq.updateEquipConfig 
*/
public final class Acc_PlSeq_updateEquipConfig extends SlotAccessor
{
/*
*Returns Bool valuue of PlSeq_updateEquipConfig
   */
  public final byte getBool(Object obj)
  {
    // A flag held as a byte. Reading it has no side effect and does not clear it.
    return ((PlSeq)obj).updateEquipConfig;
  }
/*
*Sets the Bool valuue of PlSeq_updateEquipConfig
   */
  public final void setBool(Object obj, byte val)
  {
    ((PlSeq)obj).updateEquipConfig = val;
  }
}
