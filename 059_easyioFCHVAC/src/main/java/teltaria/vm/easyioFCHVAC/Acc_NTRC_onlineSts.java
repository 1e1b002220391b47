/*
 * Slot accessor that passes NTRC.onlineSts through as a raw byte, with no conversion either way.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_onlineSts extends SlotAccessor
{
  public final byte getBool(Object thisObj)
    { return ((NTRC)thisObj).onlineSts; }
  public final void setBool(Object thisObj, byte val)
    { ((NTRC)thisObj).onlineSts = val; }
} // Acc_NTRC_onlineSts
