/*
 * Reads and writes PIDPreProcessor's float ProcessRange by casting self on every read and write.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_ProcessRange extends teltaria.vm.SlotAccessor
{
  public final float getFloat(Object self) { return ((PIDPreProcessor)self).ProcessRange; }
  public final void setFloat(Object self, float val) { ((PIDPreProcessor)self).ProcessRange = val; }
}
