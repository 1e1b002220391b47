/*
 * Reads and writes the faultReset byte of a LeadLagRuntime, storing and returning the byte exactly
 * as given.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_faultReset
public final class Acc_LeadLagRuntime_faultReset
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).faultReset;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).faultReset = v;
  }

}
