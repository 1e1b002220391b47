/*
 * Reads and writes the float field out of a ReSet block, casting the untyped block argument to
 * ReSet on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_out extends SlotAccessor
{
  public Acc_ReSet_out() {}
  public final float getFloat(Object block) { return ((ReSet)block).out; }
  public final void setFloat(Object block, float val) { ((ReSet)block).out = val; }
}
