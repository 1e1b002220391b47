/*
 * Int slot access to an intSchedule's defValue field.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * intSchedule.defValue slot accessor.
 */
public final class Acc_intSchedule_defValue
  extends SlotAccessor
{
  // set/get default value
  public final int getInt(Object inst) { return ((intSchedule)inst).defValue; }
  /**
   * inst must be an intSchedule, or the cast throws; the value is written unchecked.
   */
  public final void setInt(Object inst, int x) { ((intSchedule)inst).defValue = x; }
}
