/*
 * Reads and writes the int sunsetInt field of an openWeather object, copying the value in both
 * directions with no conversion.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_sunsetInt extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((openWeather)obj).sunsetInt;
  }

  public final void setInt(Object obj, int val)
  {
    ((openWeather)obj).sunsetInt = val;
  }
}
