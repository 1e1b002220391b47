/*
 * Reads and writes the undefinedNull field of a Schedule block through SlotAccessor's bool
 * methods, which pass the value as a byte.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_Schedule_undefinedNull extends SlotAccessor
{
  // Schedule.undefinedNull

  public final byte getBool(Object block) { return ((Schedule)block).undefinedNull; }
  public final void setBool(Object block, byte val) { ((Schedule)block).undefinedNull = (byte)val; }
}
