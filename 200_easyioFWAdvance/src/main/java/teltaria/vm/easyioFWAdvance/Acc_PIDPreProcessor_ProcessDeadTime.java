/*
 * Gets and sets PIDPreProcessor's float ProcessDeadTime; a self of another type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_ProcessDeadTime extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).ProcessDeadTime; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).ProcessDeadTime = val; }
}
