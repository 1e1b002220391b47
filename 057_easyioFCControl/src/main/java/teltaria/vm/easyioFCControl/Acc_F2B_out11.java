/*
 * Gets and sets the byte-valued out11 field of an F2B object through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_F2B_out11 extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((F2B)obj).out11; }
  public final void setBool(Object obj, byte val) { ((F2B)obj).out11 = val; }
}
