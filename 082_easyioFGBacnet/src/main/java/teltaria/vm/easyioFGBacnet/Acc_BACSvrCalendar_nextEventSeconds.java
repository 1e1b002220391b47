/*
 * Gets and sets the long nextEventSeconds of a BACSvrCalendar; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrCalendar_nextEventSeconds extends SlotAccessor
{
  public final long getLong(Object obj) { return ((BACSvrCalendar)obj).nextEventSeconds; }
  public final void setLong(Object obj, long x) { ((BACSvrCalendar)obj).nextEventSeconds = x; }
}
