/*
 * Returns the hostName Buf of an openWeatherForecast as an Object, with no setter here.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.hostName
//
public final class Acc_openWeatherForecast_hostName extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((openWeatherForecast)obj).hostName; }
}
