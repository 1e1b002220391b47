/*
 * Reads and writes PIDPreProcessor's StandardTuning as a bool slot whose byte value is passed
 * through unchanged.
 */
package teltaria.vm.easyioFWAdvance;

public final class Acc_PIDPreProcessor_StandardTuning extends teltaria.vm.SlotAccessor
{
  public final byte getBool(Object self) { return ((PIDPreProcessor)self).StandardTuning; }
  public final void setBool(Object self, byte val) { ((PIDPreProcessor)self).StandardTuning = val; }
}
