/*
 * Gets and sets the float field in16 of an emonpush object; a receiver of another type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_in16 extends SlotAccessor
{
  public final float getFloat(Object thisObj) { return ((emonpush)thisObj).in16; }
  public final void  setFloat(Object thisObj, float val) { ((emonpush)thisObj).in16 = val; }
}
