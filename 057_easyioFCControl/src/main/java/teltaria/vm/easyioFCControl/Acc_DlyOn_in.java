/*
 * Gets and sets the byte-valued in field of a DlyOn object through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DlyOn_in extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((DlyOn)obj).in; }
  public final void setBool(Object obj, byte val) { ((DlyOn)obj).in = val; }
}
