/*
 * Lets callers holding only an Object read or write floatSchedule.defValue as a float.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * floatSchedule.defValue slot accessor.
 */
public final class Acc_floatSchedule_defValue
  extends SlotAccessor
{
  // set/get default value
  public final float getFloat(Object inst) { return ((floatSchedule)inst).defValue; }
  /**
   * The cast throws ClassCastException unless inst is a floatSchedule; x is stored unchecked.
   */
  public final void setFloat(Object inst, float x) { ((floatSchedule)inst).defValue = x; }
}
