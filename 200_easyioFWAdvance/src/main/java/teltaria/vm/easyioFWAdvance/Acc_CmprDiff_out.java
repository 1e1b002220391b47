/*
 * Exposes CmprDiff's out as a bool slot whose value is carried as a raw byte.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_CmprDiff_out extends teltaria.vm.SlotAccessor
{
  public final byte getBool(Object self) { return ((CmprDiff)self).out; }
  public final void setBool(Object self, byte val) { ((CmprDiff)self).out = val; }
}
