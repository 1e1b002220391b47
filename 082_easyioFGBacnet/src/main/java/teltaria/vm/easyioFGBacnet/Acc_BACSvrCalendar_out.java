/*
 * Gets and sets the byte out field of a BACSvrCalendar through getBool and setBool.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrCalendar_out extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACSvrCalendar)obj).out; }
  public final void setBool(Object obj, byte x) { ((BACSvrCalendar)obj).out = x; }
}
