/*
 * Gets and sets a getFloat object's debug flag, which is carried as a byte, not a boolean.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_debug extends SlotAccessor
{
  public final byte getBool(Object thisObj) { return ((getFloat)thisObj).debug; }
  public final void setBool(Object thisObj, byte val) { ((getFloat)thisObj).debug = val; }
}
