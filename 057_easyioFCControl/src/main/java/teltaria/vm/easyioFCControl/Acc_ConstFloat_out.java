/*
 * Gets and sets the float field out of a ConstFloat object directly, without calling its set
 * method.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstFloat_out extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((ConstFloat)obj).out; }
  public final void setFloat(Object obj, float val) { ((ConstFloat)obj).out = val; }
}
