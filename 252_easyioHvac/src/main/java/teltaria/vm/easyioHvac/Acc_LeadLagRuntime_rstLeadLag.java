package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the rstLeadLag field of LeadLagRuntime; the Teltaria bool is held as a byte.
 */
public final class Acc_LeadLagRuntime_rstLeadLag
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((LeadLagRuntime)obj).rstLeadLag; }

  public final void setBool(Object obj, byte val) { ((LeadLagRuntime)obj).rstLeadLag = val; }

}
