/*
 * Reads and writes PIDPreProcessor's float EffTimeConstant, passing values through without
 * clamping or unit conversion.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffTimeConstant extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffTimeConstant; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffTimeConstant = val; }
}
