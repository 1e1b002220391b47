/*
 * Gets and sets the byte-valued in field of a Count object through getBool and setBool.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_in extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Count)obj).in; }
  public final void setBool(Object obj, byte val) { ((Count)obj).in = val; }
}
