package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the maxTryFailed field of LeadLagRuntime; the Teltaria bool is held as a byte.
 */
public final class Acc_LeadLagRuntime_maxTryFailed
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((LeadLagRuntime)obj).maxTryFailed; }

  public final void setBool(Object obj, byte val) { ((LeadLagRuntime)obj).maxTryFailed = val; }

}
