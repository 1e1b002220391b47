package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_resetOutput extends SlotAccessor
{
  /**
   * Invokes resetOutput, which returns stage to 0 and restarts its timers.
   */
  public final void invokeVoid(Object obj) { ((LeadLagCycles)obj).resetOutput(); }
}
