/*
 * Reads and writes DemuxIOD4's float tableRow04 on the object cast from the self argument.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_tableRow04 extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((DemuxIOD4)self).tableRow04; }
  public final void setFloat(Object self, float val) { ((DemuxIOD4)self).tableRow04 = val; }
}
