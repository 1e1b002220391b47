/*
 * Returns the tomorrowDayOfWeek buffer of a weatherYahoo object; no setter is provided here.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_tomorrowDayOfWeek extends SlotAccessor
{
  public final Object getBuf(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).tomorrowDayOfWeek;
  }
}
