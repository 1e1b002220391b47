/*
 * Gets and sets the byte-valued out5 field of an F2B object through getBool and setBool.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_F2B_out5 extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((F2B)obj).out5; }
  public final void setBool(Object obj, byte val) { ((F2B)obj).out5 = val; }
}
