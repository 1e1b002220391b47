/*
 * Reads and writes an entry's startMin through SlotAccessor's int getter and setter.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * entry.startMin slot accessor.
 */
public final class Acc_entry_startMin
  extends SlotAccessor
{
  // set/get start min
  public final int getInt(Object inst) { return ((entry)inst).startMin; }
  /**
   * Writes x as given, with no range check; inst must be an entry, or the cast throws
   * ClassCastException.
   */
  public final void setInt(Object inst, int x) { ((entry)inst).startMin = x; }
}
