/*
 * Reads and writes the float field outMax of a ReSet block, casting the untyped block argument to
 * ReSet on each call.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_ReSet_outMax extends SlotAccessor
{
  public Acc_ReSet_outMax() {}
  public final float getFloat(Object block) { return ((ReSet)block).outMax; }
  public final void setFloat(Object block, float val) { ((ReSet)block).outMax = val; }
}
