/*
 * Gets and sets the float offset field of a FloatOffset object, and the setter stores any value as
 * given.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatOffset_offset extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((FloatOffset)obj).offset; }
  public final void setFloat(Object obj, float val) { ((FloatOffset)obj).offset = val; }
}
