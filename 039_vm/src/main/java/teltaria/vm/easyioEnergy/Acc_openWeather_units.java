/*
 * Returns the units field of an openWeather object as stored; this accessor only reads it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_units extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((openWeather)obj).units;
  }
}
