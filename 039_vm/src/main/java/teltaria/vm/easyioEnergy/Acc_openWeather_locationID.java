/*
 * Returns the locationID field of an openWeather object directly; this accessor only reads it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_locationID extends SlotAccessor
{

  public final Object getBuf(Object obj)
  {
    return ((openWeather)obj).locationID;
  }
}
