/*
 * Gets and sets PIDPreProcessor's float IntegralTime by casting self to PIDPreProcessor each call.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_IntegralTime extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).IntegralTime; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).IntegralTime = val; }
}
