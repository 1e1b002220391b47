/*
 * Exposes floatEntry.value as a float slot, so code holding only an Object can read or write it.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * floatEntry.value slot accessor.
 */
public final class Acc_floatEntry_value
  extends SlotAccessor
{
  // set/get value
  public final float getFloat(Object inst) { return ((floatEntry)inst).value; }
  /**
   * No clamping or NaN filtering is done; x is stored exactly as passed.
   */
  public final void setFloat(Object inst, float x) { ((floatEntry)inst).value = x; }
}
