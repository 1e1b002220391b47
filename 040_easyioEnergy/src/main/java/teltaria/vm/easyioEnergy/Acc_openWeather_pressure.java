/*
 * Gives the slot system float get and set access to pressure on an openWeather passed as a plain
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeather.pressure
//
public final class Acc_openWeather_pressure extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeather)obj).pressure; }

  public final void setFloat(Object obj, float val) { ((openWeather)obj).pressure = val; }
}
