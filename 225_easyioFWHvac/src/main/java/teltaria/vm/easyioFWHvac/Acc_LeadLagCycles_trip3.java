/*
 * Casts the Object argument to LeadLagCycles, then returns or replaces its trip3 byte exactly as
 * given.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagCycles_trip3
public final class Acc_LeadLagCycles_trip3
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagCycles)o).trip3;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagCycles)o).trip3 = v;
  }

}
