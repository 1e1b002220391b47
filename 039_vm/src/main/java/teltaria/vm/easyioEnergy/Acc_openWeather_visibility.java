/*
 * Gets and sets the float visibility field of an openWeather object, casting the untyped argument
 * to openWeather before each access.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_openWeather_visibility extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
    return ((openWeather)obj).visibility;
  }

  public final void setFloat(Object obj, float val)
  {
    ((openWeather)obj).visibility = val;
  }
}
