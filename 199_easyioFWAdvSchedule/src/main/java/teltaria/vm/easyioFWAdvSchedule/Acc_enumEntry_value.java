package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * enumEntry.value slot accessor.
 */
public final class Acc_enumEntry_value extends SlotAccessor
{
  //Set/get Integer value holder for enumerated BACnetSchedule value
  public final int getInt(Object inst) { return ((enumEntry)inst).value; }
  /**
   * Stores the enum value unchecked; it is not matched against valueLabel here.
   */
  public final void setInt(Object inst, int x) { ((enumEntry)inst).value = x; }
}
