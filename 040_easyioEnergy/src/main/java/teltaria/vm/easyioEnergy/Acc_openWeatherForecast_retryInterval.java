/*
 * Gives the slot system int get and set access to retryInterval on an openWeatherForecast passed
 * as a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.retryInterval
//
public final class Acc_openWeatherForecast_retryInterval extends SlotAccessor
{
  public final int getInt(Object obj) { return ((openWeatherForecast)obj).retryInterval; }

  public final void setInt(Object obj, int val) { ((openWeatherForecast)obj).retryInterval = val; }
}
