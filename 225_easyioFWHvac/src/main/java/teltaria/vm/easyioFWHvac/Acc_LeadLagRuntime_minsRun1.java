/*
 * Gets and sets the int minsRun1 field of a LeadLagRuntime directly, with no validation of the
 * value.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_minsRun1
public final class Acc_LeadLagRuntime_minsRun1
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).minsRun1;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).minsRun1 = v;
  }

}
