package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_in extends SlotAccessor
{
  /**
   * Bools are bytes; LeadLagCycles starts only when this goes nonzero after not being 1.
   */
  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).in; }
  public final void setBool(Object obj, byte v) { ((LeadLagCycles)obj).in = v;}
}
