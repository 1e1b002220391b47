package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for RWStaging.clearOverrideStagePermanent 
*/
public final class Acc_RWStaging_clearOverrideStagePermanent extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeVoid(Object obj)
  {
    ((RWStaging)obj).clearOverrideStagePermanent();
  }
}
