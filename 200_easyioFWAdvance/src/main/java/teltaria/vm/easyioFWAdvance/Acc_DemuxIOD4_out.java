/*
 * Reads and writes DemuxIOD4's float out by casting self to DemuxIOD4 on every call.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_out extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((DemuxIOD4)self).out; }
  public final void setFloat(Object self, float val) { ((DemuxIOD4)self).out = val; }
}
