/*
 * Gets and sets the byte-valued out4 field of an F2B object through getBool and setBool.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_F2B_out4 extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((F2B)obj).out4; }
  public final void setBool(Object obj, byte val) { ((F2B)obj).out4 = val; }
}
