/*
 * Returns the lastUpdate field of an openWeather object; this accessor only reads it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_lastUpdate extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((openWeather)obj).lastUpdate;
  }
}
