/*
 * Calls rstLeadLagRuntime on a LeadLagRuntime passed as an untyped object, giving SlotAccessor
 * callers a no-argument action with no return value.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_LeadLagRuntime_rstLeadLagRuntime
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Void Invoke
//////////////////////////////////////////////////////////////////////////

  public final void invokeVoid(Object obj) { ((LeadLagRuntime)obj).rstLeadLagRuntime(); }

}
