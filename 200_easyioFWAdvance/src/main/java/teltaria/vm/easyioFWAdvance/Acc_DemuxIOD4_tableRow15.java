/*
 * Gets and sets DemuxIOD4's float tableRow15 by casting self on every read and write.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_tableRow15 extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((DemuxIOD4)self).tableRow15; }
  public final void setFloat(Object self, float val) { ((DemuxIOD4)self).tableRow15 = val; }
}
