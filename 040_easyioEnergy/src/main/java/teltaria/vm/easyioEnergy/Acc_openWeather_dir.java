/*
 * Gives the slot system float get and set access to dir on an openWeather passed as an Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeather.dir
//
public final class Acc_openWeather_dir extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeather)obj).dir; }

  public final void setFloat(Object obj, float val) { ((openWeather)obj).dir = val; }
}
