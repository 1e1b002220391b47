/*
 * Gets and sets the byte-valued in field of a Freq object through getBool and setBool.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Freq_in extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Freq)obj).in; }
  public final void setBool(Object obj, byte val) { ((Freq)obj).in = val; }
}
