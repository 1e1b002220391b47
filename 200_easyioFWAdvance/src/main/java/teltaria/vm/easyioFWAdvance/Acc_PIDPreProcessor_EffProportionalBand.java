/*
 * Gets and sets PIDPreProcessor's float EffProportionalBand through getFloat and setFloat on a
 * self cast to PIDPreProcessor.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffProportionalBand extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffProportionalBand; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffProportionalBand = val; }
}
