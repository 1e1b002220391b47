/*
 * Reads and writes CmprDiff's float field diff, casting the untyped self argument to CmprDiff.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_CmprDiff_diff extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((CmprDiff)self).diff; }
  public final void setFloat(Object self, float val) { ((CmprDiff)self).diff = val; }
}
