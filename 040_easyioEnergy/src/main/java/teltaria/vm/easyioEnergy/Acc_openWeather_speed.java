/*
 * Gives the slot system float get and set access to speed on an openWeather passed as a plain
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeather.speed
//
public final class Acc_openWeather_speed extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeather)obj).speed; }

  public final void setFloat(Object obj, float val) { ((openWeather)obj).speed = val; }
}
