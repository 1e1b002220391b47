/*
 * Returns the preferDns Buf of an openWeatherForecast as an Object, with no setter here.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.preferDns
//
public final class Acc_openWeatherForecast_preferDns extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((openWeatherForecast)obj).preferDns; }
}
