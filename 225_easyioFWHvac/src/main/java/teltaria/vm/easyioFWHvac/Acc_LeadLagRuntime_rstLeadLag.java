/*
 * Reads and writes the rstLeadLag byte of a LeadLagRuntime through getBool and setBool after the
 * cast.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_LeadLagRuntime_rstLeadLag
public final class Acc_LeadLagRuntime_rstLeadLag
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((LeadLagRuntime)o).rstLeadLag;
  }

  public final void setBool(Object o, byte v)
  {
    ((LeadLagRuntime)o).rstLeadLag = v;
  }

}
