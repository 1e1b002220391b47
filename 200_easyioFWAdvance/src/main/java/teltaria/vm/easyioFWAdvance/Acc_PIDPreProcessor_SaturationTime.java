/*
 * Exposes PIDPreProcessor's float SaturationTime through getFloat and setFloat on a self cast to
 * PIDPreProcessor.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_SaturationTime extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).SaturationTime; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).SaturationTime = val; }
}
