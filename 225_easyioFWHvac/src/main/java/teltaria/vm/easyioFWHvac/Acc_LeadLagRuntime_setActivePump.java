/*
 * Passes the int argument on to setActivePump of the cast LeadLagRuntime; no value comes back.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_setActivePump
public final class Acc_LeadLagRuntime_setActivePump
  extends SlotAccessor
{

  public final void invokeInt(Object o, int p0)
  {
    ((LeadLagRuntime)o).setActivePump(p0);
  }

}
