package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_LeadLagCycles_outputSource extends SlotAccessor
{
  /**
   * This byte carries 0, 1 or 2 in LeadLagCycles, not only true/false.
   */
  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).outputSource; }
  public final void setBool(Object obj, byte v) { ((LeadLagCycles)obj).outputSource = v;}
}
