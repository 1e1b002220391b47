/*
 * Gives the slot system float get and set access to day3wind0 on an openWeatherForecast passed as
 * a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.day3wind0
//
public final class Acc_openWeatherForecast_day3wind0 extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((openWeatherForecast)obj).day3wind0; }

  public final void setFloat(Object obj, float val) { ((openWeatherForecast)obj).day3wind0 = val; }
}
