/*
 * Exposes PIDPreProcessor's float EffProcessDeadTime; a non-PIDPreProcessor self throws
 * ClassCastException before any access.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffProcessDeadTime extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffProcessDeadTime; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffProcessDeadTime = val; }
}
