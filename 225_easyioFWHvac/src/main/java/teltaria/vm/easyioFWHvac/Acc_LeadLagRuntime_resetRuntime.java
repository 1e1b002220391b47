/*
 * Calls resetRuntime on the LeadLagRuntime passed as an Object and returns nothing.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_resetRuntime
public final class Acc_LeadLagRuntime_resetRuntime
  extends SlotAccessor
{

  public final void invokeVoid(Object o)
  {
    ((LeadLagRuntime)o).resetRuntime();
  }

}
