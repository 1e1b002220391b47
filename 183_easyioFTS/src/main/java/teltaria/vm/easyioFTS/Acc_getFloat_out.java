/*
 * Gets and sets a getFloat object's float out field; a receiver of another type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_out extends SlotAccessor
{
  public final float getFloat(Object thisObj) { return ((getFloat)thisObj).out; }
  public final void  setFloat(Object thisObj, float val) { ((getFloat)thisObj).out = val; }
}
