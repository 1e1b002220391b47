package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for PlSeq.updateAppEquip 
*/
public final class Acc_PlSeq_updateAppEquip extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeVoid(Object obj)
  {
    ((PlSeq)obj).updateAppEquip();
  }
}
