/*
 * Maps intEntry.value onto SlotAccessor's int getter and setter.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * intEntry.value slot accessor.
 */
public final class Acc_intEntry_value
  extends SlotAccessor
{
  // set/get value
  public final int getInt(Object inst) { return ((intEntry)inst).value; }
  /**
   * Stores any int, negatives and zero included, without validation.
   */
  public final void setInt(Object inst, int x) { ((intEntry)inst).value = x; }
}
