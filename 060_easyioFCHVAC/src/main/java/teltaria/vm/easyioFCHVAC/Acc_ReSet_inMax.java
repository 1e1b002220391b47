/*
 * Reads and writes the float field inMax of a ReSet block, casting the untyped block argument to
 * ReSet on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_inMax extends SlotAccessor
{
  public Acc_ReSet_inMax() {}
  public final float getFloat(Object block) { return ((ReSet)block).inMax; }
  public final void setFloat(Object block, float val) { ((ReSet)block).inMax = val; }
}
