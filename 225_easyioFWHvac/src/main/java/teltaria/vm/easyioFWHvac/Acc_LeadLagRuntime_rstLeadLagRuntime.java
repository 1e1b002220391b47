/*
 * Forwards invokeVoid to rstLeadLagRuntime on the cast LeadLagRuntime, returning nothing.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_rstLeadLagRuntime
public final class Acc_LeadLagRuntime_rstLeadLagRuntime
  extends SlotAccessor
{

  public final void invokeVoid(Object o)
  {
    ((LeadLagRuntime)o).rstLeadLagRuntime();
  }

}
