/*
 * Reads and writes the byte-backed boolean debug on an openWeatherForecast passed as a plain
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.debug
//
public final class Acc_openWeatherForecast_debug extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((openWeatherForecast)obj).debug; }

  public final void setBool(Object obj, byte b) { ((openWeatherForecast)obj).debug = b; }
}
