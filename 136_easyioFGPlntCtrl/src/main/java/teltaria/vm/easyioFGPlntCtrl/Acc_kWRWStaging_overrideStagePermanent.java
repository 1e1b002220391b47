package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

/*
 *invoke method for kWRWStaging.overrideStagePermanent 
*/
public final class Acc_kWRWStaging_overrideStagePermanent extends SlotAccessor
{
/*
*invoke method
*/
  public final void invokeInt(Object obj, int val)
  {
    ((kWRWStaging)obj).overrideStagePermanent(val);
  }
}
