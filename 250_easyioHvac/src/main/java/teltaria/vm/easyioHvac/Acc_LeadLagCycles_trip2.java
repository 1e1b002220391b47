package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_trip2 extends SlotAccessor
{
  /**
   * Only the exact value 1 counts as tripped in feedbackOk.
   */
  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).trip2; }
  public final void setBool(Object obj, byte v) { ((LeadLagCycles)obj).trip2 = v;}
}
