/*
 * Exposes LastValue's float FloatIn, read and written directly on the cast object without
 * conversion.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_LastValue_FloatIn extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((LastValue)self).FloatIn; }
  public final void setFloat(Object self, float val) { ((LastValue)self).FloatIn = val; }
}
