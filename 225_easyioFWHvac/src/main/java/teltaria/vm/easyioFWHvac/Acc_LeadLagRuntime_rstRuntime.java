/*
 * Returns or overwrites the rstRuntime byte of a LeadLagRuntime passed in as an untyped Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_rstRuntime
public final class Acc_LeadLagRuntime_rstRuntime
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).rstRuntime;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).rstRuntime = v;
  }

}
