package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the isOverride field of LeadLagRuntime; the Teltaria bool is held as a byte.
 */
public final class Acc_LeadLagRuntime_isOverride
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((LeadLagRuntime)obj).isOverride; }

  public final void setBool(Object obj, byte val) { ((LeadLagRuntime)obj).isOverride = val; }

}
