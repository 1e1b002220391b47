package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the rstOutput field of LeadLagCycles; the Teltaria bool is held as a byte.
 */
public final class Acc_LeadLagCycles_rstOutput
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((LeadLagCycles)obj).rstOutput; }

  public final void setBool(Object obj, byte val) { ((LeadLagCycles)obj).rstOutput = val; }

}
