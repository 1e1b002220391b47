/*
 * Slot accessor that passes SMT131.onlineSts through as a raw byte, with no conversion either way.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_SMT131_onlineSts extends SlotAccessor
{
  public final byte getBool(Object thisObj)
    { return ((SMT131)thisObj).onlineSts; }
  public final void setBool(Object thisObj, byte val)
    { ((SMT131)thisObj).onlineSts = val; }
} // Acc_SMT131_onlineSts
