/*
 * Returns the ip Buf of an openWeatherForecast as an Object, with no setter.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.ip
//
public final class Acc_openWeatherForecast_ip extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((openWeatherForecast)obj).ip; }
}
