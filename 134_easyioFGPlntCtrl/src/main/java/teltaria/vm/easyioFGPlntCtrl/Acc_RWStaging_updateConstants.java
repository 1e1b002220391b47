/*
 * Calls updateConstants on an RWStaging through invokeVoid, casting the untyped object and passing
 * it no arguments.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_updateConstants extends SlotAccessor
{
  public Acc_RWStaging_updateConstants() {}
  
  public final void invokeVoid(Object obj) { 
    ((RWStaging)obj).updateConstants();
  }

}
