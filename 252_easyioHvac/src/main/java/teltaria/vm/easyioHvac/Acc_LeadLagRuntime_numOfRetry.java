/*
 * Gets and sets the int numOfRetry field of a LeadLagRuntime passed as an untyped object, so
 * SlotAccessor callers need not know its class.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_LeadLagRuntime_numOfRetry
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Int Access
//////////////////////////////////////////////////////////////////////////

  public final int getInt(Object obj) { return ((LeadLagRuntime)obj).numOfRetry; }

  public final void setInt(Object obj, int val) { ((LeadLagRuntime)obj).numOfRetry = val; }

}
