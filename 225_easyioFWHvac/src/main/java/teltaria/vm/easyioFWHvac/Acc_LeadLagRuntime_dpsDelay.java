/*
 * Gets and sets the int dpsDelay field of a LeadLagRuntime; values pass through unchanged in both
 * directions.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_dpsDelay
public final class Acc_LeadLagRuntime_dpsDelay
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).dpsDelay;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).dpsDelay = v;
  }

}
