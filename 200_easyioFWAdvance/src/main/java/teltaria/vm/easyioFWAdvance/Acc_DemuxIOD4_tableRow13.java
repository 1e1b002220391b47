/*
 * Reads and writes DemuxIOD4's float tableRow13 after casting the Object argument to DemuxIOD4.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_tableRow13 extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((DemuxIOD4)self).tableRow13; }
  public final void setFloat(Object self, float val) { ((DemuxIOD4)self).tableRow13 = val; }
}
