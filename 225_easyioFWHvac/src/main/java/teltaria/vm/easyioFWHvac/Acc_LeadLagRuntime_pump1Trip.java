/*
 * Returns or overwrites the pump1Trip byte of a LeadLagRuntime passed in as an untyped Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_pump1Trip
public final class Acc_LeadLagRuntime_pump1Trip
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).pump1Trip;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).pump1Trip = v;
  }

}
