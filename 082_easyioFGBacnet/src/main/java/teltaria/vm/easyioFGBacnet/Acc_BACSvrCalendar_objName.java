/*
 * Only reads the objName field of a BACSvrCalendar and returns it as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrCalendar_objName extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrCalendar)obj).objName; }
}
