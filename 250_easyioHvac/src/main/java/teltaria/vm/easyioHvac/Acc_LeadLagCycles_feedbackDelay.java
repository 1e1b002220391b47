package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_feedbackDelay extends SlotAccessor
{
  /**
   * Casts obj to LeadLagCycles; any other object throws ClassCastException.
   */
  public final long getLong(Object obj) { return ((LeadLagCycles)obj).feedbackDelay; }
  public final void setLong(Object obj, long v) { ((LeadLagCycles)obj).feedbackDelay = v;}
}
