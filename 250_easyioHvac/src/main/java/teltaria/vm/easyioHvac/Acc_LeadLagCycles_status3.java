package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_status3 extends SlotAccessor
{
  /**
   * LeadLagCycles treats any nonzero status as running feedback.
   */
  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).status3; }
  public final void setBool(Object obj, byte v) { ((LeadLagCycles)obj).status3 = v;}
}
