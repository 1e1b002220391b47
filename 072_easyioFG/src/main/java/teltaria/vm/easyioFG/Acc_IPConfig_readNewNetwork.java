/*
 * Slot accessor that makes an IPConfig refill its three new address buffers from native code.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_readNewNetwork extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((IPConfig)o).readNewNetwork();
  }
}
