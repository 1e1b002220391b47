/*
 * Reads and writes the maxTryFailed byte of a LeadLagRuntime, casting the untyped argument before
 * each field access.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_maxTryFailed
public final class Acc_LeadLagRuntime_maxTryFailed
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).maxTryFailed;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).maxTryFailed = v;
  }

}
