/*
 * Gets and sets the byte out field of a BACSvrSchBool through getBool and setBool.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_out extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACSvrSchBool)obj).out; }
  public final void setBool(Object obj, byte x) { ((BACSvrSchBool)obj).out = x; }
}
