/*
 * Gets and sets the float field in of a FloatOffset object through the float slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatOffset_in extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((FloatOffset)obj).in; }
  public final void setFloat(Object obj, float val) { ((FloatOffset)obj).in = val; }
}
