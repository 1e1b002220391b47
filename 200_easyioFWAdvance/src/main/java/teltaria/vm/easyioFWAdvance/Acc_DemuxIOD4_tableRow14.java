/*
 * Exposes DemuxIOD4's float tableRow14; a null self fails at the field access.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_tableRow14 extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((DemuxIOD4)self).tableRow14; }
  public final void setFloat(Object self, float val) { ((DemuxIOD4)self).tableRow14 = val; }
}
