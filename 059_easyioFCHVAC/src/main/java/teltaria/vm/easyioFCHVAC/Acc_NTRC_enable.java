/*
 * Slot accessor that passes NTRC.enable through unchanged as a raw byte on both get and set.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_NTRC_enable extends SlotAccessor
{
  public final byte getBool(Object thisObj)
    { return ((NTRC)thisObj).enable; }
  public final void setBool(Object thisObj, byte val)
    { ((NTRC)thisObj).enable = val; }
} // Acc_NTRC_enable
