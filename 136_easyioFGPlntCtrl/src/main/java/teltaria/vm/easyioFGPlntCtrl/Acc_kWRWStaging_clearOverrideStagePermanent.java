package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for kWRWStaging.clearOverrideStagePermanent 
*/
public final class Acc_kWRWStaging_clearOverrideStagePermanent extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeVoid(Object obj)
  {
    ((kWRWStaging)obj).clearOverrideStagePermanent();
  }
}
