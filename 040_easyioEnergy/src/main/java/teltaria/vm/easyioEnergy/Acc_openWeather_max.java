/*
 * Gives the slot system float get and set access to max on an openWeather passed as an Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeather.max
//
public final class Acc_openWeather_max extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeather)obj).max; }

  public final void setFloat(Object obj, float val) { ((openWeather)obj).max = val; }
}
