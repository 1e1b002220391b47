/*
 * Gets and sets PIDPreProcessor's float EffPeriod, storing exactly the value given to setFloat.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffPeriod extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffPeriod; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffPeriod = val; }
}
