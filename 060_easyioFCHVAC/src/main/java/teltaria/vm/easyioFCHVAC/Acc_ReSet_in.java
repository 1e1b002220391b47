/*
 * Reads and writes the float field in of a ReSet block, casting the untyped block argument to
 * ReSet on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_in extends SlotAccessor
{
  public Acc_ReSet_in() {}
  public final float getFloat(Object block) { return ((ReSet)block).in; }
  public final void setFloat(Object block, float val) { ((ReSet)block).in = val; }
}
