package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for PlSeq.updateFlexValues 
*/
public final class Acc_PlSeq_updateFlexValues extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeVoid(Object obj)
  {
    ((PlSeq)obj).updateFlexValues();
  }
}
