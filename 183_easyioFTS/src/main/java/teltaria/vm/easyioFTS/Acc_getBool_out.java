/*
 * Gets and sets a getBool object's out flag, which is carried as a byte value.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_out extends SlotAccessor
{
  public final byte getBool(Object thisObj) { return ((getBool)thisObj).out; }
  public final void setBool(Object thisObj, byte val) { ((getBool)thisObj).out = val; }
}
