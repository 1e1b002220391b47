/*
 * Gets and sets the float field out of a FloatOffset object directly, with no recomputation on
 * read or write.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatOffset_out extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((FloatOffset)obj).out; }
  public final void setFloat(Object obj, float val) { ((FloatOffset)obj).out = val; }
}
