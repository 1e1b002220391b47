/*
 * Reads and writes CmprDiff's float x directly on the cast object, with no conversion.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_CmprDiff_x extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((CmprDiff)self).x; }
  public final void setFloat(Object self, float val) { ((CmprDiff)self).x = val; }
}
