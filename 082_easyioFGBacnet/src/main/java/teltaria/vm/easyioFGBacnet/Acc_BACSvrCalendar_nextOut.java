/*
 * Gets and sets the byte nextOut of a BACSvrCalendar through the bool-named accessor pair.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrCalendar_nextOut extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACSvrCalendar)obj).nextOut; }
  public final void setBool(Object obj, byte x) { ((BACSvrCalendar)obj).nextOut = x; }
}
