/*
 * Float get and set of a floatSchedule's out field through SlotAccessor.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * floatSchedule.out slot accessor.
 */
public final class Acc_floatSchedule_out
  extends SlotAccessor
{
  // set/get output value
  public final float getFloat(Object inst) { return ((floatSchedule)inst).out; }
  /**
   * Overwrites out directly; this method does not recompute it from any schedule data.
   */
  public final void setFloat(Object inst, float x) { ((floatSchedule)inst).out = x; }
}
