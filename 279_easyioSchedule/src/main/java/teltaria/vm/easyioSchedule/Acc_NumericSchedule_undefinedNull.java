/*
 * Reads and writes the undefinedNull field of a NumericSchedule block through SlotAccessor's bool
 * methods, which pass the value as a byte.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_undefinedNull extends SlotAccessor
{
  // NumericSchedule.undefinedNull

  public final byte getBool(Object block) { return ((NumericSchedule)block).undefinedNull; }
  public final void setBool(Object block, byte val) { ((NumericSchedule)block).undefinedNull = (byte)val; }
}
