/*
 * Calls overideUpWtrDly on an RWStaging through invokeVoid, casting the untyped object; the method
 * takes no arguments.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_overideUpWtrDly extends SlotAccessor
{
  public Acc_RWStaging_overideUpWtrDly() {}
  
  public final void invokeVoid(Object obj) { 
    ((RWStaging)obj).overideUpWtrDly();
  }

}
