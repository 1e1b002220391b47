/*
 * Slot accessor that passes SMT131.enable through unchanged as a raw byte on both get and set.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_enable extends SlotAccessor
{
  public final byte getBool(Object thisObj)
    { return ((SMT131)thisObj).enable; }
  public final void setBool(Object thisObj, byte val)
    { ((SMT131)thisObj).enable = val; }
} // Acc_SMT131_enable
