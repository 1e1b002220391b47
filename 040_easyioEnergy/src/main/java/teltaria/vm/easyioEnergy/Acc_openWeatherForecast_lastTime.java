/*
 * Returns the lastTime Buf of an openWeatherForecast as an Object, with no setter here.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.lastTime
//
public final class Acc_openWeatherForecast_lastTime extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((openWeatherForecast)obj).lastTime; }
}
