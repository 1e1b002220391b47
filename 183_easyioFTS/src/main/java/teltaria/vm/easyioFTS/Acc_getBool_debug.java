/*
 * Gets and sets a getBool object's debug flag, which is carried as a byte, not a boolean.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_debug extends SlotAccessor
{
  public final byte getBool(Object thisObj) { return ((getBool)thisObj).debug; }
  public final void setBool(Object thisObj, byte val) { ((getBool)thisObj).debug = val; }
}
