/*
 * Reads and overwrites the trip2 byte of a LeadLagCycles object passed as an Object, with no
 * conversion either way.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagCycles_trip2
public final class Acc_LeadLagCycles_trip2
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagCycles)o).trip2;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagCycles)o).trip2 = v;
  }

}
