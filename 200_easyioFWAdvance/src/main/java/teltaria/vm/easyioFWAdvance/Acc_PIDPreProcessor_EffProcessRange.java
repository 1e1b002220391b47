/*
 * Reads and writes PIDPreProcessor's float EffProcessRange directly on the cast object, with no
 * validation applied.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_EffProcessRange extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).EffProcessRange; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).EffProcessRange = val; }
}
