/*
 * Gets and sets the float temperature field of an openWeather object; the value passes through
 * with no range check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_temperature extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((openWeather)obj).temperature;
  }

  public final void setFloat(Object obj, float val)
  {
    ((openWeather)obj).temperature = val;
  }
}
