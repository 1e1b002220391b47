/*
 * Gets and sets the int field check of a LeadLagRuntime passed in as a plain Object.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_LeadLagRuntime_check extends SlotAccessor
{

  public final int getInt(Object self)
  {
    return ((LeadLagRuntime)self).check;
  }

  public final void setInt(Object self, int val)
  {
    ((LeadLagRuntime)self).check=val;
  }

}
