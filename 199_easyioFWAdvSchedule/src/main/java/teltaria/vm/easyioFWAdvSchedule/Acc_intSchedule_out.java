/*
 * Reads and writes intSchedule.out through SlotAccessor's int methods.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * intSchedule.out slot accessor.
 */
public final class Acc_intSchedule_out
  extends SlotAccessor
{
  // set/get output value
  public final int getInt(Object inst) { return ((intSchedule)inst).out; }
  /**
   * Plain field store; the cast throws if inst is any other type.
   */
  public final void setInt(Object inst, int x) { ((intSchedule)inst).out = x; }
}
