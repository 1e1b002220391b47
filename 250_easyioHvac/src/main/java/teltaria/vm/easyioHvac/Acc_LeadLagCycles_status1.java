package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_status1 extends SlotAccessor
{
  /**
   * LeadLagCycles treats any nonzero status as running feedback.
   */
  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).status1; }
  public final void setBool(Object obj, byte v) { ((LeadLagCycles)obj).status1 = v;}
}
