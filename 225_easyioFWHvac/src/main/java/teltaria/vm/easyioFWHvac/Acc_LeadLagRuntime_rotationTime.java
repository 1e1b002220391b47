/*
 * Gets and sets the int rotationTime field of a LeadLagRuntime, casting the Object argument;
 * values are stored unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_rotationTime
public final class Acc_LeadLagRuntime_rotationTime
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).rotationTime;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).rotationTime = v;
  }

}
