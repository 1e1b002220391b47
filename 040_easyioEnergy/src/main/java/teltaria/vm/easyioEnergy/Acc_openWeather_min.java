/*
 * Gives the slot system float get and set access to min on an openWeather passed as an Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeather.min
//
public final class Acc_openWeather_min extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeather)obj).min; }

  public final void setFloat(Object obj, float val) { ((openWeather)obj).min = val; }
}
