/*
 * Exposes DemuxIOD4's tableRow02 as a float slot read and written through a cast.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_tableRow02 extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((DemuxIOD4)self).tableRow02; }
  public final void setFloat(Object self, float val) { ((DemuxIOD4)self).tableRow02 = val; }
}
