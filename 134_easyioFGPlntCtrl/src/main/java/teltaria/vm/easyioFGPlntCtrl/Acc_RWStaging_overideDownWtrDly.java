/*
 * Calls overideDownWtrDly on an RWStaging through invokeVoid, casting the untyped object and
 * passing no arguments.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_overideDownWtrDly extends SlotAccessor
{
  public Acc_RWStaging_overideDownWtrDly() {}
  
  public final void invokeVoid(Object obj) { 
    ((RWStaging)obj).overideDownWtrDly();
  }

}
