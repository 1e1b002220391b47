/*
 * Gets and sets LastValue's float FloatOut; a self of another type throws ClassCastException.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_LastValue_FloatOut extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((LastValue)self).FloatOut; }
  public final void setFloat(Object self, float val) { ((LastValue)self).FloatOut = val; }
}
