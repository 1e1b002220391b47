/*
 * Reads and writes the float humidity field of an openWeather object, first casting the untyped
 * argument to openWeather.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_humidity extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((openWeather)obj).humidity;
  }

  public final void setFloat(Object obj, float val)
  {
    ((openWeather)obj).humidity = val;
  }
}
