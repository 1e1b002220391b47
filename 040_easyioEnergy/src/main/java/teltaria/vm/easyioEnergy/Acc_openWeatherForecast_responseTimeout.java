/*
 * Gives the slot system int get and set access to responseTimeout on an openWeatherForecast passed
 * as a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.responseTimeout
//
public final class Acc_openWeatherForecast_responseTimeout extends SlotAccessor
{
  public final int getInt(Object obj) { return ((openWeatherForecast)obj).responseTimeout; }

  public final void setInt(Object obj, int val) { ((openWeatherForecast)obj).responseTimeout = val; }
}
