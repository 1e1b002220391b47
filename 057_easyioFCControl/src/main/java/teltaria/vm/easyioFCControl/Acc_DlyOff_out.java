/*
 * Gets and sets the byte-valued out field of a DlyOff object through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DlyOff_out extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((DlyOff)obj).out; }
  public final void setBool(Object obj, byte val) { ((DlyOff)obj).out = val; }
}
