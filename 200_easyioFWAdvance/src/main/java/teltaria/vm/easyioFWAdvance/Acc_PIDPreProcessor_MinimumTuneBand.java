/*
 * Reads and writes PIDPreProcessor's float MinimumTuneBand on the object cast from the untyped
 * self argument.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_MinimumTuneBand extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).MinimumTuneBand; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).MinimumTuneBand = val; }
}
