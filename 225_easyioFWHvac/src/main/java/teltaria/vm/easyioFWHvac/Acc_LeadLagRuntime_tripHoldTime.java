/*
 * Gets and sets the int tripHoldTime field of a LeadLagRuntime passed as an Object, storing values
 * unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_tripHoldTime
public final class Acc_LeadLagRuntime_tripHoldTime
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).tripHoldTime;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).tripHoldTime = v;
  }

}
