/*
 * Reads and writes the int sunriseInt field of an openWeather object, copying the value in both
 * directions with no conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_sunriseInt extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((openWeather)obj).sunriseInt;
  }

  public final void setInt(Object obj, int val)
  {
    ((openWeather)obj).sunriseInt = val;
  }
}
