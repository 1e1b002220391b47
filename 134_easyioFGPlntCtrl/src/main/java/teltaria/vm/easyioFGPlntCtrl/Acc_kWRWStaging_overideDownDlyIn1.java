/*
 * Lets SlotAccessor callers run overideDownDlyIn1 on a kWRWStaging passed as Object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_overideDownDlyIn1 extends SlotAccessor
{ 
  public final void invokeVoid(Object obj) { ((kWRWStaging)obj).overideDownDlyIn1(); }
}
