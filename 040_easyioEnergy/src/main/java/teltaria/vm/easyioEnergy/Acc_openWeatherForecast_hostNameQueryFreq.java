/*
 * Gives the slot system long get and set access to hostNameQueryFreq on an openWeatherForecast
 * passed as a plain Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.hostNameQueryFreq
//
public final class Acc_openWeatherForecast_hostNameQueryFreq extends SlotAccessor
{
  public final long getLong(Object obj) { return ((openWeatherForecast)obj).hostNameQueryFreq; }

  public final void setLong(Object obj, long val) { ((openWeatherForecast)obj).hostNameQueryFreq = val; }
}
