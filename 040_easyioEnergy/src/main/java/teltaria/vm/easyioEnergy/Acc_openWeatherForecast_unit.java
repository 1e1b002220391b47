/*
 * Reads and writes the byte-backed boolean unit on an openWeatherForecast passed as a plain
 * Object.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

// openWeatherForecast.unit
//
public final class Acc_openWeatherForecast_unit extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((openWeatherForecast)obj).unit; }

  public final void setBool(Object obj, byte b) { ((openWeatherForecast)obj).unit = b; }
}
