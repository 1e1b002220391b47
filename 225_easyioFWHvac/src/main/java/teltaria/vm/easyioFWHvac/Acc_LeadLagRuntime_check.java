/*
 * Gets and sets the int check field of a LeadLagRuntime passed as an Object, with no range check.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_check
public final class Acc_LeadLagRuntime_check
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((LeadLagRuntime)o).check;
  }

  public final void setInt(Object o, int v)
  {
    ((LeadLagRuntime)o).check = v;
  }

}
