/*
 * Gets and sets the int currentMins field of a LeadLagRuntime, casting the Object argument on each
 * call.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_currentMins
public final class Acc_LeadLagRuntime_currentMins
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).currentMins;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).currentMins = v;
  }

}
