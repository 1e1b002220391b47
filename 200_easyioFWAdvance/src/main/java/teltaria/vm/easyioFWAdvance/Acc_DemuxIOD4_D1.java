/*
 * Exposes DemuxIOD4's D1 as a bool slot, passing the byte value through unchanged.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_DemuxIOD4_D1 extends teltaria.vm.SlotAccessor
{
  public final byte getBool(Object self) { return ((DemuxIOD4)self).D1; }
  public final void setBool(Object self, byte val) { ((DemuxIOD4)self).D1 = val; }
}
