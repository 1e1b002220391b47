package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for PlSeq.updateAppStages 
*/
public final class Acc_PlSeq_updateAppStages extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeVoid(Object obj)
  {
    ((PlSeq)obj).updateAppStages();
  }
}
