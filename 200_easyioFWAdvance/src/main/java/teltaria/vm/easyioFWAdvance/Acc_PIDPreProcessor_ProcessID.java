/*
 * Exposes PIDPreProcessor's ProcessID as an int slot, storing the given value unchanged.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_ProcessID extends teltaria.vm.SlotAccessor
{
  public final int getInt(Object self) { return ((PIDPreProcessor)self).ProcessID; }
  public final void setInt(Object self, int val) { ((PIDPreProcessor)self).ProcessID = val; }
}
