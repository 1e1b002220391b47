/*
 * Lets SlotAccessor callers run overideUpDlyIn1 on a kWRWStaging passed as Object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_overideUpDlyIn1 extends SlotAccessor
{ 
  public final void invokeVoid(Object obj) { ((kWRWStaging)obj).overideUpDlyIn1(); }
}
