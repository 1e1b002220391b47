package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for PlSeq.invokeSetStages 
*/
public final class Acc_PlSeq_invokeSetStages extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeInt(Object obj, int val)
  {
    ((PlSeq)obj).invokeSetStages(val);
  }
}
