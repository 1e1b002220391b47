/*
 * Lets SlotAccessor callers run overideDownDlyIn2 on a kWRWStaging passed as Object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_overideDownDlyIn2 extends SlotAccessor
{ 
  public final void invokeVoid(Object obj) { ((kWRWStaging)obj).overideDownDlyIn2(); }
}
