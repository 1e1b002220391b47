/*
 * Returns or replaces the int minsRun2 field of a LeadLagRuntime passed as an Object, unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_minsRun2
public final class Acc_LeadLagRuntime_minsRun2
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).minsRun2;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).minsRun2 = v;
  }

}
