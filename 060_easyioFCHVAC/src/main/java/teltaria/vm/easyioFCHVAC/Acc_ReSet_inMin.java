/*
 * Reads and writes the float field inMin of a ReSet block, casting the untyped block argument to
 * ReSet on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_inMin extends SlotAccessor
{
  public Acc_ReSet_inMin() {}
  public final float getFloat(Object block) { return ((ReSet)block).inMin; }
  public final void setFloat(Object block, float val) { ((ReSet)block).inMin = val; }
}
