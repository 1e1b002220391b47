/*
 * Exposes the trip1 byte of a LeadLagCycles object through getBool and setBool, casting the
 * untyped Object argument first.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagCycles_trip1
public final class Acc_LeadLagCycles_trip1
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagCycles)o).trip1;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagCycles)o).trip1 = v;
  }

}
