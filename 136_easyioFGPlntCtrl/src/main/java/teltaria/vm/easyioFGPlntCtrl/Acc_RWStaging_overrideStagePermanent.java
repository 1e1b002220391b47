package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for RWStaging.overrideStagePermanent 
*/
public final class Acc_RWStaging_overrideStagePermanent extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeInt(Object obj, int val)
  {
    ((RWStaging)obj).overrideStagePermanent(val);
  }
}
