package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the rstOutput field of LeadLagCycles_3o1s; the Teltaria bool is held as a byte.
 */
public final class Acc_LeadLagCycles_3o1s_rstOutput
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((LeadLagCycles_3o1s)obj).rstOutput; }

  public final void setBool(Object obj, byte val) { ((LeadLagCycles_3o1s)obj).rstOutput = val; }

}
