package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the presetStart field of tempControl; the Teltaria bool is held as a byte.
 */
public final class Acc_tempControl_presetStart
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((tempControl)obj).presetStart; }

  public final void setBool(Object obj, byte val) { ((tempControl)obj).presetStart = val; }

}
