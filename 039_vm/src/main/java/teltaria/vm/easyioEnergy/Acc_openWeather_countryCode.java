/*
 * Returns the countryCode field of an openWeather object passed as Object; this accessor only
 * reads it, and hands back the field itself rather than a copy.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_countryCode extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((openWeather)obj).countryCode;
  }
}
