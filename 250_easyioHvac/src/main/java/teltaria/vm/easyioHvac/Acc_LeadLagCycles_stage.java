package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_stage extends SlotAccessor
{
  /**
   * LeadLagCycles only acts on values 0, 1 and 2 here.
   */
  public final int getInt(Object obj) { return ((LeadLagCycles)obj).stage; }
  public final void setInt(Object obj, int v) { ((LeadLagCycles)obj).stage = v;}
}
