/*
 * Action accessor: invokeVoid casts the object to DI and calls resetPulse.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DI_resetPulse
  extends SlotAccessor
{
  public final void invokeVoid(Object o) {
    ((DI)o).resetPulse();
  }
  
  public Acc_DI_resetPulse() {}
}
