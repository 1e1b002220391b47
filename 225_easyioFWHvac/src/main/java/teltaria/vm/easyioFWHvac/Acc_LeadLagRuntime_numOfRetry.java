/*
 * Gets and sets the int numOfRetry field of a LeadLagRuntime; an argument of another type makes
 * the cast throw ClassCastException.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_numOfRetry
public final class Acc_LeadLagRuntime_numOfRetry
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).numOfRetry;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).numOfRetry = v;
  }

}
