/*
 * Lets SlotAccessor callers run updateConstants on a kWRWStaging passed as Object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_updateConstants extends SlotAccessor
{ 
  public final void invokeVoid(Object obj) { ((kWRWStaging)obj).updateConstants(); }
}
