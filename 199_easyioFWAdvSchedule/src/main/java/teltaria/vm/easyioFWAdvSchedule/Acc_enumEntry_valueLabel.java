package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;

/**
 * enumEntry.valueLabel slot accessor.
 */
public final class Acc_enumEntry_valueLabel extends SlotAccessor
{
  //get value holder for enumerated BACnetSchedule value`s string label
  public final Object getBuf(Object inst) { return ((enumEntry)inst).valueLabel; }
}
