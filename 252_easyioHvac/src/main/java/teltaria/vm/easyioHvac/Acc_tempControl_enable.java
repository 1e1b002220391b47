package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the enable field of tempControl; the Teltaria bool is held as a byte.
 */
public final class Acc_tempControl_enable
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((tempControl)obj).enable; }

  public final void setBool(Object obj, byte val) { ((tempControl)obj).enable = val; }

}
