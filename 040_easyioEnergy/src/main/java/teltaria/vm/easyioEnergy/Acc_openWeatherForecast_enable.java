/*
 * Reads and writes the byte-backed boolean enable on an openWeatherForecast passed as a plain
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.enable
//
public final class Acc_openWeatherForecast_enable extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((openWeatherForecast)obj).enable; }

  public final void setBool(Object obj, byte b) { ((openWeatherForecast)obj).enable = b; }
}
