/*
 * Read-only access that returns the currentEvent field of a BACSvrCalendar as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrCalendar_currentEvent extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrCalendar)obj).currentEvent; }
}
