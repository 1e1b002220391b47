package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_out3 extends SlotAccessor
{
  /**
   * The cast throws ClassCastException when obj is not a LeadLagCycles.
   */
  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).out3; }
  public final void setBool(Object obj, byte v) { ((LeadLagCycles)obj).out3 = v;}
}
