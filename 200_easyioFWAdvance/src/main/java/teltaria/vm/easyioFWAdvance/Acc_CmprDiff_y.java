/*
 * Gets and sets CmprDiff's float y; a null self fails on the field access.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_CmprDiff_y extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((CmprDiff)self).y; }
  public final void setFloat(Object self, float val) { ((CmprDiff)self).y = val; }
}
