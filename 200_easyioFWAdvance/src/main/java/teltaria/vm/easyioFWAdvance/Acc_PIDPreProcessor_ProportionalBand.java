/*
 * Gets and sets PIDPreProcessor's float ProportionalBand directly on the cast object, without
 * validating the value.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_ProportionalBand extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).ProportionalBand; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).ProportionalBand = val; }
}
