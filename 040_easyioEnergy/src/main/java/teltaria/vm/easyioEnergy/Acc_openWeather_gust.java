/*
 * Gives the slot system float get and set access to gust on an openWeather passed as a plain
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeather.gust
//
public final class Acc_openWeather_gust extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeather)obj).gust; }

  public final void setFloat(Object obj, float val) { ((openWeather)obj).gust = val; }
}
