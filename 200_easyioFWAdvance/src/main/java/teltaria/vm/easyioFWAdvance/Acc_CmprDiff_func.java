/*
 * Gets and sets CmprDiff's int func; a non-CmprDiff self throws ClassCastException.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_CmprDiff_func extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((CmprDiff)self).func; }
  public final void setInt(Object self, int val) { ((CmprDiff)self).func = val; }
}
