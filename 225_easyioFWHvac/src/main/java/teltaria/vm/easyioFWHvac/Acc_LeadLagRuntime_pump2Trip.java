/*
 * Returns or overwrites the pump2Trip byte of a LeadLagRuntime passed in as an untyped Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_pump2Trip
public final class Acc_LeadLagRuntime_pump2Trip
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).pump2Trip;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).pump2Trip = v;
  }

}
