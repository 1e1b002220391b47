/*
 * Gets and sets the int setActive field of a LeadLagRuntime directly, with no conversion.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_setActive
public final class Acc_LeadLagRuntime_setActive
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).setActive;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).setActive = v;
  }

}
