/*
 * Reads and writes PIDPreProcessor's float EffIntegralTime, casting the untyped self argument to
 * PIDPreProcessor on each call.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffIntegralTime extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffIntegralTime; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffIntegralTime = val; }
}
