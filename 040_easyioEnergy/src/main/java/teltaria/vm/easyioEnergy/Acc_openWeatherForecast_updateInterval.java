/*
 * Gives the slot system int get and set access to updateInterval on an openWeatherForecast passed
 * as a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.updateInterval
//
public final class Acc_openWeatherForecast_updateInterval extends SlotAccessor
{
  public final int getInt(Object obj) { return ((openWeatherForecast)obj).updateInterval; }

  public final void setInt(Object obj, int val) { ((openWeatherForecast)obj).updateInterval = val; }
}
