/*
 * Reads and writes the int field nullOn of a Schedule block through SlotAccessor, casting the
 * untyped block on each call.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_nullOn extends SlotAccessor
{
  // Schedule.nullOn

  public final int getInt(Object block) { return ((Schedule)block).nullOn; }
  public final void setInt(Object block, int val) { ((Schedule)block).nullOn = val; }
}
