package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_maxRuntime extends SlotAccessor
{
  /**
   * Compared against getTicks, which counts ticks divided by 1,000,000,000.
   */
  public final long getLong(Object obj) { return ((LeadLagCycles)obj).maxRuntime; }
  public final void setLong(Object obj, long v) { ((LeadLagCycles)obj).maxRuntime = v;}
}
