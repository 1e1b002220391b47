package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for the presetStart field of staticControl; the Teltaria bool is held as a byte.
 */
public final class Acc_staticControl_presetStart
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Bool Access
//////////////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj) { return ((staticControl)obj).presetStart; }

  public final void setBool(Object obj, byte val) { ((staticControl)obj).presetStart = val; }

}
