/*
 * Exposes PIDPreProcessor's float Interval, read and written directly with no range check.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_Interval extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).Interval; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).Interval = val; }
}
