/*
 * Exposes PIDPreProcessor's float EffSaturationTime; a null self passes the cast but fails at the
 * field access.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffSaturationTime extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffSaturationTime; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffSaturationTime = val; }
}
