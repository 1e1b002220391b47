/*
 * Reads and writes the float field outMin of a ReSet block, casting the untyped block argument to
 * ReSet on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_outMin extends SlotAccessor
{
  public Acc_ReSet_outMin() {}
  public final float getFloat(Object block) { return ((ReSet)block).outMin; }
  public final void setFloat(Object block, float val) { ((ReSet)block).outMin = val; }
}
